/*
 * Shows the forgot-password screen, with a back arrow that closes it and a code button that starts
 * a 60-second countdown when tapped. The inner CountDownTimer subclass updates that same button
 * through the shared binding, and onDestroy cancels whichever timer the field last held.
 */
package net.fentatra.app.fentatra;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityForgotPwdBinding;

public class ForgotPwdActivity extends BaseActivity {

    private ActivityForgotPwdBinding binding;
    /**
     * Holds the most recent countdown. Each tap replaces it with a new one, so only the last timer
     * can be cancelled.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.activity_login_forgot_pwd);

        binding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 60,000 ms in total with a 1,000 ms interval gives about one tick per second
                // until onFinish unlocks the button.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
            }
        });

        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A non-static inner class, so it can reach binding. A running timer keeps a reference to this
     * activity until it finishes or onDestroy cancels it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is locked on every tick rather than on the tap, so it stays disabled for
            // the whole countdown.
            binding.tvCode.setClickable(false);
            binding.tvCode.setEnabled(false);
            // Integer division drops the remainder, so 42,700 ms left shows as "42 s".
            binding.tvCode.setText(millisUntilFinished / 1000 + " s");// 设置倒计时时间
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onFinish() {
            binding.tvCode.setClickable(true);
            binding.tvCode.setEnabled(true);
            binding.tvCode.setText(getString(R.string.activity_login_code));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown would keep this screen and its views alive.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
