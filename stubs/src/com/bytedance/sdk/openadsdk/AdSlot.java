// Stand-in for the Pangle (bytedance) ad SDK's ad request: the stand-in loader serves one pretend
// rewarded video whatever is asked, so the request keeps nothing.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private AdSlot() {
    }

    public static class Builder {
        /**
         * The code id is dropped here, unlike the SDK's slot, which keeps it.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
