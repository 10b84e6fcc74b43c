/*
 * Splash screen that waits 1.5 seconds and then routes by login state. With no current user stored
 * it opens the password login screen; otherwise it opens the main screen and calls initTTA. It
 * finishes itself in either case.
 */
package net.fentatra.app.fentatra;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivitySplashBinding;
import net.fentatra.app.fentatra.global.MyApplication;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Posts the delayed message; handleMessage never checks the what value of 1, so any
        // message it receives routes.
        handler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (MyApplication.getApp().getCurrentUser() == null) {
                startActivity(new Intent(SplashActivity.this, LoginPwdActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                initTTA();
            }
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving within the wait drops the pending route, so no screen opens afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
