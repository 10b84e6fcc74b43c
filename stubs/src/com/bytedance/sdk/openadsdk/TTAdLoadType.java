// Stand-in for the Pangle (bytedance) ad SDK's load type: only the value the app passes.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
