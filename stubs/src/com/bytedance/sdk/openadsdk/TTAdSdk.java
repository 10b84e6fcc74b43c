// Stand-in for the Pangle (bytedance) ad SDK's entry point: no ad service is contacted; init
// always succeeds and the ad manager works with or without it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /**
     * Reports success later on the main looper, as the real asynchronous init does.
     */
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        // The context and config are ignored and fail is never called, unlike the SDK, which
        // reports init failures through fail.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.success();
                }
            });
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
