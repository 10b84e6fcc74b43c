/*
 * Shows a customer-service screen built entirely from its layout. It sets the header title and
 * closes on the back arrow, and loads no data.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.os.Bundle;
import android.view.View;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityCustomreBinding;

public class CustomerActivity extends BaseActivity {

    private ActivityCustomreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding inflates the layout and gives typed access to the head views.
        binding = ActivityCustomreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.customer_title);

        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
