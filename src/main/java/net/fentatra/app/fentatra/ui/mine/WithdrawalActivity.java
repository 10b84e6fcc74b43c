/*
 * Shows the withdrawal screen with the cached balance, the user's bank card and three amount
 * options. getBank fetches the card when the screen opens, and setBank renders it. Tapping the
 * bank row, its arrow or tv_time opens WithdrawalAccountActivity in selection mode through
 * resultLauncher, and the same setBank renders the returned bank. The amount tiles only change
 * their own styling, and the header link opens the withdrawal record list.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.Bank;
import net.fentatra.app.fentatra.databinding.ActivityWithdrawalBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

import org.json.JSONException;

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWithdrawalBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.activity_withdrawal_title);
        binding.head.tvRecordWithdrawal.setVisibility(View.VISIBLE);
        // The balance comes from the cached user, not from the network, so it shows whatever was
        // last stored in MyApplication.
        binding.tvBalance.setText(MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_gold_coin());
        // The bank text starts empty and stays empty until getBank or a selection fills it.
        binding.tvBank.setText("");
        getBank();

        binding.tvAmount1.setOnClickListener(this);
        binding.tvAmount2.setOnClickListener(this);
        binding.tvAmount3.setOnClickListener(this);
        binding.head.tvRecordWithdrawal.setOnClickListener(this);
        binding.ivBankMore.setOnClickListener(this);
        binding.tvBank.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        binding.head.ivBack.setOnClickListener(this);
    }

    /**
     * Shows the bank name followed by the last four card digits in full-width parentheses. For
     * example, name ABC with number 6222000012345678 (length 16) takes substring(12) = 5678 and
     * shows ABC（5678）. A null bank, a null number, or a number shorter than four characters throws
     * inside the try, and the previous text stays.
     */
    private void setBank(Bank bank) {
        try {
            String text = bank.getBank_name() + "（" + bank.getBank_card_number().substring(bank.getBank_card_number().length() - 4) + "）";
            binding.tvBank.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires. Launching from onClick then needs no request code.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick is ignored. On RESULT_OK, a missing bank extra yields null, which
            // setBank's catch absorbs.
            if (result.getResultCode() == RESULT_OK) {
                Bank bank = (Bank) result.getData().getSerializableExtra("bank");
                setBank(bank);
            }
        }
    });

    /**
     * 获取银行卡信息
     */
    private void getBank() {
        String userNumberCode = MyApplication.getApp().getCurrentUser().getNumber_code();

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getBankList())
                .addParams("user_number_code", userNumberCode)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            int code = jsonObject.get("code").getAsInt();
                            // Only code 1 updates the text. Other codes and malformed responses
                            // leave it empty or as previously set.
                            if (1 == code) {
                                Bank bank = new Gson().fromJson(jsonObject.get("data").toString(), Bank.class);
                                setBank(bank);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bank_more:
            case R.id.tv_bank:
            // All three views open the same picker with select_bank set to true, so a row tap
            // there returns a result to this screen.
            case R.id.tv_time:
                Intent intent = new Intent(this, WithdrawalAccountActivity.class);
                intent.putExtra("select_bank", true);
                resultLauncher.launch(intent);
                break;
            // Each amount case gives its own tile the selected background and red text, and resets
            // the other two tiles to the default look. The choice lives only in this styling; no
            // field records it.
            case R.id.tv_amount1:
                binding.tvAmount1.setBackgroundResource(R.drawable.activity_withdrawal_amount_select_back);
                binding.tvAmount2.setBackgroundResource(R.drawable.activity_withdrawal_amount_back);
                binding.tvAmount3.setBackgroundResource(R.drawable.activity_withdrawal_amount_back);
                binding.tvAmount1.setTextColor(Color.parseColor("#fffc3531"));
                binding.tvAmount2.setTextColor(Color.parseColor("#ff161616"));
                binding.tvAmount3.setTextColor(Color.parseColor("#ff161616"));
                break;
            case R.id.tv_amount2:
                binding.tvAmount2.setBackgroundResource(R.drawable.activity_withdrawal_amount_select_back);
                binding.tvAmount1.setBackgroundResource(R.drawable.activity_withdrawal_amount_back);
                binding.tvAmount3.setBackgroundResource(R.drawable.activity_withdrawal_amount_back);
                binding.tvAmount2.setTextColor(Color.parseColor("#fffc3531"));
                binding.tvAmount1.setTextColor(Color.parseColor("#ff161616"));
                binding.tvAmount3.setTextColor(Color.parseColor("#ff161616"));
                break;
            case R.id.tv_amount3:
                binding.tvAmount3.setBackgroundResource(R.drawable.activity_withdrawal_amount_select_back);
                binding.tvAmount1.setBackgroundResource(R.drawable.activity_withdrawal_amount_back);
                binding.tvAmount2.setBackgroundResource(R.drawable.activity_withdrawal_amount_back);
                binding.tvAmount3.setTextColor(Color.parseColor("#fffc3531"));
                binding.tvAmount1.setTextColor(Color.parseColor("#ff161616"));
                binding.tvAmount2.setTextColor(Color.parseColor("#ff161616"));
                break;
            case R.id.tv_record_withdrawal:
                startActivity(new Intent(this, WithdrawalRecordActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
