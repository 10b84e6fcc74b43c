// Stand-in for the Tencent (GDT, com.qq.e) ad SDK's load parameters: holds the developer extras;
// the stand-in ad serves the same pretend video whatever they are.
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    private Map<String, String> devExtra;

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }
}
