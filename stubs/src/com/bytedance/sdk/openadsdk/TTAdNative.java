// Stand-in for the Pangle (bytedance) ad SDK's ad loader: no ads are served; every rewarded video
// request "loads" and "caches" a pretend video at once, reported on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    TTAdNative() {
    }

    /**
     * Posts onRewardVideoAdLoad(ad), then onRewardVideoCached() and onRewardVideoCached(ad), to the
     * main looper. onError is never called.
     */
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        // The slot is ignored and no request is made, unlike the SDK, which can answer with
        // onError.
        final TTRewardVideoAd ad = new TTRewardVideoAd();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
