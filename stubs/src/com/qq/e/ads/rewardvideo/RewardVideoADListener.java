// Stand-in for the Tencent (GDT, com.qq.e) ad SDK's rewarded video listener.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> data);

    void onADClick();

    void onADClose();

    void onVideoComplete();

    void onError(AdError error);
}
