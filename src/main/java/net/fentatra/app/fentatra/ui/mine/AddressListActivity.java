/*
 * Lists the user's saved addresses and lets them add one, set one as default or delete one. The
 * adapter reports row actions back through the AddressListener methods. Each of those posts to the
 * server and then reloads the list from getAddress, which also runs on every resume. When the
 * screen is opened with select_address set to true, tapping a row hands that address back to the
 * caller as the result.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.AddressListAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.Address;
import net.fentatra.app.fentatra.databinding.ActivityAddressListBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

public class AddressListActivity extends BaseActivity implements View.OnClickListener, AddressListAdapter.AddressListener {

    private ActivityAddressListBinding binding;

    private AddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.tvTitle.setText(R.string.activity_address_add_title);
        // The activity is both the adapter's listener and the click handler for the add button. So
        // the default, delete and row-tap callbacks all land in the methods below.
        adapter = new AddressListAdapter(this);
        adapter.setAddressListener(this);
        binding.lv.setAdapter(adapter);
        binding.tvAdd.setOnClickListener(this);
        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loading here, not in onCreate, means the list is fetched again after returning from
     * AddressAddActivity, so a new or edited address shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddress();
    }

    @Override
    public void onClick(View view) {
        // A plain start with no "id" extra, so AddressAddActivity opens empty for a new address.
        if (view.getId() == R.id.tv_add) {
            startActivity(new Intent(this, AddressAddActivity.class));
        }
    }

    private void getAddress() {
        WonderfulOkhttpUtils
                .postJson()
                .url(UrlFactory.getUserAddress())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String data) {
                        System.out.println(data);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                            // Only a numeric code 0 passes, since a JSON string "0" prints with
                            // its quotes. On any other code, or a parse error, the adapter keeps
                            // the rows it had.
                            if (jsonObject.get("code").toString().equals("0")) {
                                // The list sits under data.data, in the same shape that
                                // loadAddress in AddressAddActivity reads for a single address.
                                List<Address> list = new Gson().fromJson(jsonObject.get("data").getAsJsonObject().get("data").toString(), new TypeToken<List<Address>>() {
                                }.getType());
                                adapter.setData(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(Address address) {
        // The launching intent is reused as the result intent, so the caller gets back its own
        // extras along with "address".
        Intent intent = getIntent();
        boolean selectAddress = intent.getBooleanExtra("select_address", false);
        // Opened without the flag, for example from a settings menu, a row tap does nothing here.
        if (selectAddress){
            intent.putExtra("address", address);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void setDefaultAddress(int id) {
        WonderfulOkhttpUtils
                .postJson()
                .url(UrlFactory.getUserAddressSetDefault())
                .addParams("id", String.valueOf(id))
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String data) {
                        System.out.println(data);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                            String msg = jsonObject.get("msg").getAsString();
                            if (!DataUtil.isEmpty(msg)) {
                                ToastUtil.toastShort(AddressListActivity.this, msg);
                            }
                            // The list is reloaded whatever the returned code, so the rows always
                            // show the server's state after the call.
                            getAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void deleteAddress(int id) {
        WonderfulOkhttpUtils
                .postJson()
                .url(UrlFactory.getUserAddressDelete())
                .addParams("id", String.valueOf(id))
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String data) {
                        System.out.println(data);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                            String msg = jsonObject.get("msg").getAsString();
                            if (!DataUtil.isEmpty(msg)) {
                                ToastUtil.toastShort(AddressListActivity.this, msg);
                            }
                            // As with setting the default, the list is fetched again even when the
                            // delete failed, so a row that could not be removed stays on screen.
                            getAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
