// Stand-in for the Tencent (GDT, com.qq.e) ad SDK's complaint listener: the stand-in ads never
// call it.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
