// Stand-in for the Tencent (GDT, com.qq.e) ad SDK's ad tools screen: a plain screen saying so.
package com.qq.e.union.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ToolsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("广告工具（替身）：不提供广告服务");
        setContentView(text);
    }
}
