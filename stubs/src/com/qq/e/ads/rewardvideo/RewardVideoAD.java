// Stand-in for the Tencent (GDT, com.qq.e) ad SDK's rewarded video: no ads are served; loadAD
// "loads" a pretend video and showAD "plays" it to the end at once, each reported to the listener
// on the main looper.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        // The context and posId are ignored, where the SDK loads the ad for the placement that
        // posId names.
        this.listener = listener;
    }

    /**
     * No complaint can be made about the pretend ad, so the listener is never called.
     */
    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    /**
     * Posts onADLoad, then onVideoCached. A new load makes the ad showable again.
     */
    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /**
     * True once loaded and until shown, as a real ad can be shown once.
     */
    public boolean isValid() {
        return loaded && !shown;
    }

    /**
     * Posts onADShow, onADExpose, onReward (with a "transId"), onVideoComplete and onADClose.
     */
    public void showAD(Activity activity) {
        // The callbacks are posted even when loadAD never ran or isValid is false, where the SDK
        // reports onError instead.
        shown = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> data = new HashMap<>();
                data.put("transId", UUID.randomUUID().toString());
                listener.onADShow();
                listener.onADExpose();
                listener.onReward(data);
                listener.onVideoComplete();
                listener.onADClose();
            }
        });
    }

    /**
     * 0: a video ad (1 would be a page ad).
     */
    public int getRewardAdType() {
        return 0;
    }

    /**
     * In milliseconds; the pretend video takes no time.
     */
    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
