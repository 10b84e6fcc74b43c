/*
 * Shows the withdrawal history screen. It sets the title, attaches a WithdrawalRecordAdapter built
 * from the context alone and closes on the back arrow; this class passes the adapter no data
 * itself.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.os.Bundle;
import android.view.View;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.WithdrawalRecordAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityWithdrawalRecordBinding;

public class WithdrawalRecordActivity extends BaseActivity {

    private ActivityWithdrawalRecordBinding binding;
    private WithdrawalRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawalRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.activity_withdrawal_record_withdrawal);

        adapter = new WithdrawalRecordAdapter(this);
        binding.lv.setAdapter(adapter);

        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
