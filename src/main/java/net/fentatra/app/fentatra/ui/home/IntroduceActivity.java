/*
 * Static strategy page: inflates its layout through view binding, sets the header title and closes
 * itself when the header back icon is tapped. It reads no intent extras and keeps no state beyond
 * the binding.
 */
package net.fentatra.app.fentatra.ui.home;

import android.os.Bundle;
import android.view.View;

import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityIntroduceBinding;

public class IntroduceActivity extends BaseActivity {

    private ActivityIntroduceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroduceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText("玩法攻略");
        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
