/*
 * Shows one of two fixed documents in a WebView, chosen by the intent's int extra "type". The
 * title is left empty, and the back icon closes the screen.
 */
package net.fentatra.app.fentatra.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityWebViewBinding;

public class WebViewActivity extends BaseActivity {

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText("");

        String url = "";

        // 1: 用户协议，2: 隐私政策
        int type = getIntent().getIntExtra("type", 0);
        // Type 1 loads the user agreement and type 2 the privacy policy. The default 0, or any
        // other value, leaves url empty, so the WebView stays blank.
        if (type == 1) {
            url = "https://www.app-host.example/?s=agreement/index/document/userregister.html&is_content=1";
        } else if (type == 2) {
            url = "https://www.app-host.example/?s=agreement/index/document/userprivacy.html&is_content=1";
        }

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        binding.webView.setWebViewClient(new WebViewClient());
        if (url.length() > 0) {
            binding.webView.loadUrl(url);
        }

        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
