/*
 * Shows the wallet: the current gold coin balance read from the stored user, plus a chart fed with
 * a fixed seven-point series. The transfer button opens the team screen, where coins are sent. The
 * second amount view and the withdrawal button are hidden, although the withdrawal click handler
 * is still attached.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityMyWalletBinding;
import net.fentatra.app.fentatra.global.MyApplication;

public class MyWalletActivity extends BaseActivity {

    private ActivityMyWalletBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.tvTitle.setText(R.string.activity_my_wallet_title);
        binding.head.top.setVisibility(View.VISIBLE);
        setFullscreen(true, false);

        initChartViewData();

        // The balance is read only in onCreate, so a transfer made on the team screen shows here
        // only after this screen is created again.
        String amount = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_gold_coin();
        binding.tvAmount.setText(amount);
        binding.tvAmount2.setVisibility(View.GONE);
        binding.tvWithdrawal.setVisibility(View.GONE);

        binding.tvWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyWalletActivity.this, WithdrawalActivity.class));
            }
        });

        binding.tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyWalletActivity.this, MyTeamActivity.class));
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
     * Supplies a fixed series in which amounts and labels pair by index, for example label "3"
     * with 130. Both lists need the same length of seven.
     */
    private void initChartViewData() {
        List<Long> amount = new ArrayList<>();
        List<String> date = new ArrayList<>();

        amount.add(20L);
        amount.add(10L);
        amount.add(130L);
        amount.add(40L);
        amount.add(103L);
        amount.add(30L);
        amount.add(120L);

        date.add("1");
        date.add("2");
        date.add("3");
        date.add("4");
        date.add("5");
        date.add("6");
        date.add("7");

        binding.chart.setData(amount, date);
    }

}
