/*
 * Lists the user's withdrawal bank account and, when opened for selection, hands it back to the
 * caller. onCreate reads the select_bank flag, attaches the adapter and starts getBankList. A
 * successful response stores the parsed Bank in the bank field and gives it to the adapter. A row
 * tap returns that stored bank only when select_bank was true; otherwise taps do nothing.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.WithdrawalAccountAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.Bank;
import net.fentatra.app.fentatra.databinding.ActivityWithdrawalAccountBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

import org.json.JSONException;

public class WithdrawalAccountActivity extends BaseActivity {

    private ActivityWithdrawalAccountBinding binding;
    private WithdrawalAccountAdapter adapter;
    /**
     * True only when the caller passed select_bank. WithdrawalActivity sets it, so a tap there
     * returns a result instead of only showing the account.
     */
    private boolean selectBank;
    /**
     * The last Bank parsed from a successful response. It is null until then, and it is what a row
     * tap returns.
     */
    private Bank bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawalAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.fragment_mine_function_item2);
        selectBank = getIntent().getBooleanExtra("select_bank", false);

        adapter = new WithdrawalAccountAdapter(this);
        binding.lv.setAdapter(adapter);
        getBankList();
        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is not consulted: the result carries the stored bank field.
                // The launching intent is reused, so its extras go back to the caller with it.
                if (selectBank) {
                    Intent intent = getIntent();
                    intent.putExtra("bank", bank);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void getBankList() {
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
                            // Any code other than 1, or a parse error caught below, leaves both
                            // the field and the adapter unchanged.
                            if (1 == code) {
                                bank = new Gson().fromJson(jsonObject.get("data").toString(), Bank.class);
                                adapter.setData(bank);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
