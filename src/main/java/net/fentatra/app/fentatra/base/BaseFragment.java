/*
 * Fragment base that requests one reward video ad and shows it as soon as its material is cached.
 * When playback completes it calls videoFinish, which subclasses override. isLoad is set before a
 * request and cleared in both the error callback and the cached callback, so overlapping requests
 * are ignored. Either outcome dismisses the shared loading dialog. The ad SDK must already be
 * initialized, as BaseActivity.initTTA does, before getAdManager is used.
 */
package net.fentatra.app.fentatra.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import net.fentatra.app.fentatra.view.LoadingDialog;

public class BaseFragment extends Fragment {
    private boolean isLoad;
    /**
     * Wall-clock time in milliseconds of the last load outcome, set on both error and success.
     */
    private long curTime;
    private TTRewardVideoAd ttRewardVideoAd;

    protected void loadTTA() {
        try {
            Thread.sleep(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A second call while a request is pending returns without loading another ad.
        if (isLoad)
            return;

        isLoad = true;

        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getContext());

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .build();
        //请求激励视频广告，对请求回调的广告作进一步处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                //激励视频广告加载失败回调
                System.out.println("************ code:" + code + "," + message);

                // Dismisses the loading dialog shown before the request, so a failed load does not
                // leave it on screen.
                LoadingDialog.getInstance(getContext()).dismiss();

                curTime = System.currentTimeMillis();
                isLoad = false;
            }

            // Nothing happens on plain load; the ad is kept and shown only once its material is
            // cached below.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ad) {
                //激励视频广告素材缓存成功回调
                System.out.println("************ 广告加载成功");
                // The flag is cleared first, so another load can start even while this ad is
                // playing.
                isLoad = false;
                ttRewardVideoAd = ad;
                curTime = System.currentTimeMillis();
                //展示广告，关闭正在加载中的对话框
                showRewardAd();
                LoadingDialog.getInstance(getContext()).dismiss();

            }
        });
    }

    protected void showRewardAd() {
        // Does nothing when no ad has been cached yet.
        if (ttRewardVideoAd != null) {
            //直接展示广告
            ttRewardVideoAd.showRewardVideoAd(getActivity());

            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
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

                    // Only full playback triggers the hook; skipping, errors and reward callbacks
                    // do not call it.
                    videoFinish();
                }

                @Override
                public void onVideoError() {
                    System.out.println("广告展示时出错");
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    System.out.println("奖励发放");
                }

                @Override
                public void onSkippedVideo() {
                    System.out.println("用户在观看时点击了跳过");
                }
            });
        }
    }


    /**
     * Empty by default; subclasses override it to grant whatever completion of the video earns.
     */
    protected void videoFinish() {
    }
}
