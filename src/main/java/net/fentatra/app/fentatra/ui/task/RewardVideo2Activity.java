/*
 * Shows a rewarded video ad held in ttRewardVideoAd and logs each playback event to standard
 * output. onCreate inflates the layout and then calls initTTA, inherited from BaseActivity.
 * showRewardAd does nothing while the field is null. Otherwise it starts the ad and then registers
 * the interaction listener, whose methods only print a line. onRewardVerify has an empty body, so
 * reward checks produce no output.
 */
package net.fentatra.app.fentatra.ui.task;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityRewardVideoBinding;

public class RewardVideo2Activity extends BaseActivity {
    private TTRewardVideoAd ttRewardVideoAd;

    private ActivityRewardVideoBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Called after setContentView, once the layout is in place.
        initTTA();
    }

    private void showRewardAd() {
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.showRewardVideoAd(this);
            // This listener is set after showRewardVideoAd has been called on the same object.
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {

                }

                @Override
                public void onAdShow() {
                    System.out.println("广告展示");
                }

                @Override
                public void onAdVideoBarClick() {
                    System.out.println("广告点击");
                }

                @Override
                public void onAdClose() {
                    System.out.println("广告关闭");
                }

                @Override
                public void onVideoComplete() {
                    System.out.println("广告素材播放完成，例如视频未跳过，完整的播放了");
                }

                @Override
                public void onVideoError() {
                    System.out.println("广告展示时出错");
                }

                @Override
                public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle extraInfo) {
                    System.out.println("奖励发放");
                }

                @Override
                public void onSkippedVideo() {
                    System.out.println("用户在观看时点击了跳过");
                }
            });
        }
    }
}
