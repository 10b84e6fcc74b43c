// Stand-in for the Tencent (GDT, com.qq.e) ad SDK's server-side reward check options: there is no
// ad server to check with, so the options are accepted and not used.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    private ServerSideVerificationOptions() {
    }

    public static class Builder {
        /**
         * The user id and custom data are dropped, where the SDK sends them along for the reward
         * check.
         */
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
