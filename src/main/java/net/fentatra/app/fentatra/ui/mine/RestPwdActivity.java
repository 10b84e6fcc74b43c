/*
 * Shows the reset-password form with its verification-code row hidden: the get-code button, the
 * code label, the code input and the divider below them are all set to GONE. The back arrow closes
 * the screen.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.os.Bundle;
import android.view.View;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityRestPwdBinding;

public class RestPwdActivity extends BaseActivity {

    private ActivityRestPwdBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRestPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.tvTitle.setText(R.string.activity_reset_pwd_title);
        binding.tvGetCode.setVisibility(View.GONE);
        binding.tvCode.setVisibility(View.GONE);
        binding.etCode.setVisibility(View.GONE);
        binding.divider2.setVisibility(View.GONE);
        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
