// Stand-in for the Tencent (GDT, com.qq.e) ad SDK's error: only the type of onError's parameter;
// the stand-in ads never fail.
package com.qq.e.comm.util;

public class AdError {
    private AdError() {
    }
}
