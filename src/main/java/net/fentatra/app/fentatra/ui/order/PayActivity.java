/*
 * Checkout screen built from intent extras: it shows the goods and total passed in, loads payment
 * methods and a default address from a preview request, lets the user swap the address through
 * AddressListActivity, and on pay creates the order and then pays it. buyType, buyId and spec are
 * read once in onCreate and reused unchanged by both placeOrder and pay. address is shared by the
 * preview callback, the picker result and pay(). pay() depends on the preview having filled
 * payWayAdapter, and payOrders runs only from pay's success path, under the loading dialog that
 * pay shows.
 */
package net.fentatra.app.fentatra.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.PayGoodAdapter;
import net.fentatra.app.fentatra.adapter.PayWayAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.Address;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.bean.Pay;
import net.fentatra.app.fentatra.databinding.ActivityPayBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.ui.mine.AddressListActivity;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.LoadingDialog;
import net.fentatra.app.fentatra.view.SpaceItemDecoration;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;

/**
 * Checkout screen. On create, placeOrder asks the server for the payment methods and the default
 * address. Tapping pay first creates the order in pay() and then pays the returned ids in
 * payOrders().
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate before placeOrder runs, since the preview callback writes into its views.
     */
    private ActivityPayBinding binding;
    /**
     * Stays null until the preview returns a non-empty payment list; pay() treats null the same as
     * no method chosen.
     */
    private PayWayAdapter payWayAdapter;
    private PayGoodAdapter adapter;
    /**
     * Filled first from the preview's base.address and replaced by the picker's result; pay()
     * refuses to run while it is null and sends its id as address_id.
     */
    private Address address;
    /**
     * Copied from the intent extras. spec becomes "" when missing or empty, so both requests
     * always carry a spec value. totalPrice is shown as both subtotal and total without being
     * recomputed.
     */
    private String buyType, buyId, spec, totalPrice;
    /**
     * Taken from the id of the first entry in the preview's goods_list; pay() sends buyId, not
     * this value.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.activity_pay_title);

        buyType = getIntent().getStringExtra("buy_type");
        buyId = getIntent().getStringExtra("buy_id");
        totalPrice = getIntent().getStringExtra("total_price");
        // The list is shown as passed in, and the count in tv_count is its number of entries, not
        // the sum of their stock.
        List<Good> goods = getIntent().getParcelableArrayListExtra("goods");
        // Buy-now hands over the catalogue good, whose stock is the shop's; one piece is bought.
        if ("goods".equals(buyType)) {
            goods.get(0).setStock(1);
        }
        spec = getIntent().getStringExtra("spec");
        if (DataUtil.isEmpty(spec)) {
            spec = "";
        }
        System.out.println(spec);

        // The preview request goes out before the rest of the views are set up; binding already
        // exists, so its callback can fill rv_pay_way and the address rows.
        placeOrder();

        binding.tvSubtotal.setText(totalPrice);
        binding.tvTotal.setText(totalPrice);

        binding.rvPayWay.setNestedScrollingEnabled(false);
        // Payment methods sit three to a row, and the decoration gets the same span count of 3
        // with a 15dp gap.
        binding.rvPayWay.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPayWay.addItemDecoration(new SpaceItemDecoration(3, DensityUtils.dp2px(this, 15)));

        adapter = new PayGoodAdapter(this, goods);
        binding.lv.setAdapter(adapter);
        binding.lv.setFocusable(false);

        binding.tvCount.setText(String.format(getString(R.string.activity_pay_count), goods.size()));

        // The address rows start blank and are filled only by setAddress, from the preview or from
        // the picker.
        binding.tvArea.setText("");
        binding.tvAddressInfo.setText("");
        binding.tvName.setText("");
        binding.tvPhone.setText("");

        binding.tvPay.setOnClickListener(this);
        binding.layoutAddress.setOnClickListener(this);
        binding.ivSelectAddress.setOnClickListener(this);
        binding.head.ivBack.setOnClickListener(this);
    }

    /**
     * Does nothing while address is null, so the rows keep what they last showed. The area line
     * joins province, city and county with no separator, so A, B and C show as ABC.
     */
    private void setAddress() {
        if (address != null) {
            binding.tvArea.setText(address.getProvince_name() + address.getCity_name() + address.getCounty_name());
            binding.tvAddressInfo.setText(address.getAddress());
            binding.tvName.setText(address.getName());
            binding.tvPhone.setText(address.getTel());
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is constructed
     * and before it starts, as the Activity Result API requires. Only RESULT_OK replaces address;
     * a cancelled pick keeps the previous one. The result must carry the chosen Address as a
     * Serializable extra named address.
     */
    ActivityResultLauncher<Intent> resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        address = (Address) data.getSerializableExtra("address");
                        setAddress();
                    }
                }
            });

    @Override
    public void onClick(View view) {
        // The address row and its arrow both open the same picker in selection mode.
        switch (view.getId()) {
            case R.id.tv_pay:
                pay();
                break;
            case R.id.iv_select_address:
            case R.id.layout_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("select_address", true);
                resultLauncher.launch(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Pays the comma-separated order ids from pay(). The loading dialog that pay() showed is
     * hidden on any response or network error. Both a zero and a non-zero code toast the server's
     * msg, or a fallback when msg is empty, and then close the screen; only a response that fails
     * to parse leaves the screen open.
     */
    private void payOrders(String orderIds) {
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getOrderPay()).addParams("ids", orderIds).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                LoadingDialog.getInstance(PayActivity.this).hide();
                try {
                    JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                    int codeNum = jo.get("code").getAsInt();
                    if (codeNum == 0) {
                        String msg = jo.get("msg").getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "支付成功";
                        }
                        ToastUtil.toastShort(PayActivity.this, msg);
                        finish();
                    } else {
                        String msg = jo.get("msg").getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "支付失败";
                        }
                        ToastUtil.toastShort(PayActivity.this, msg);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                LoadingDialog.getInstance(PayActivity.this).hide();
            }
        });
    }

    /**
     * Both checks run before any request: an address must be set and a payment method picked,
     * where a getPayId() of -1 means none is picked. Only after both pass does the dialog appear
     * and the create request go out.
     */
    private void pay() {
        if (address == null) {
            ToastUtil.toastShort(PayActivity.this, "请选择收货地址");
            return;
        }

        if (payWayAdapter == null || -1 == payWayAdapter.getPayId()) {
            ToastUtil.toastShort(PayActivity.this, "请选择支付方式");
            return;
        }

        // The dialog stays up across both requests. It is hidden here on a non-zero code or a
        // network error, and otherwise in payOrders.
        LoadingDialog.getInstance(PayActivity.this).show();

        // buyId is sent as both "ids" and "goods_id", stock is always "1", and spec is the one
        // chosen.
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getBuyAdd()).addParams("ids", buyId).addParams("payment_id", String.valueOf(payWayAdapter.getPayId())).addParams("address_id", String.valueOf(address.getId())).addParams("buy_type", buyType).addParams("goods_id", buyId).addParams("stock", "1").addParams("spec", spec).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                try {
                    JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                    int codeNum = jo.get("code").getAsInt();
                    if (codeNum == 0) {
                        JsonObject data = jo.get("data").getAsJsonObject();
                        // order_ids is a JSON array. Stripping the brackets and quotes leaves a
                        // comma-separated list, for example ["12","13"] becomes 12,13, which
                        // payOrders sends as "ids".
                        String orderIds = data.get("order_ids").toString().replace("[", "").replace("]", "").replace("\"", "");
                        System.out.println("************  orderId=" + orderIds);
                        payOrders(orderIds);
                    } else {
                        LoadingDialog.getInstance(PayActivity.this).hide();
                        String msg = jo.get("msg").getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "支付失败";
                        }
                        ToastUtil.toastShort(PayActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                LoadingDialog.getInstance(PayActivity.this).hide();
            }
        });
    }

    /**
     * 下单
     */
    private void placeOrder() {
        // Preview request. It sends the same buy parameters as pay(), spec included, but no
        // payment method or address.
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getBuyOrder()).addParams("buy_type", buyType).addParams("ids", buyId).addParams("goods_id", buyId).addParams("stock", "1").addParams("spec", spec).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                try {
                    JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                    int codeNum = jo.get("code").getAsInt();
                    // A non-zero code is ignored, which leaves payWayAdapter null and the address
                    // blank, so pay() will then ask for both.
                    if (codeNum == 0) {
                        JsonObject data = jo.get("data").getAsJsonObject();
                        JsonArray goodList = data.get("goods_list").getAsJsonArray();
                        // goods_list must hold at least one entry; the id of the first one is kept
                        // in orderId.
                        orderId = goodList.get(0).getAsJsonObject().get("id").getAsInt();
                        System.out.println("*********  " + orderId);

                        List<Pay> payList = new Gson().fromJson(data.get("payment_list").toString(), new TypeToken<List<Pay>>() {
                        }.getType());
                        // An empty or missing payment_list leaves payWayAdapter null, and pay()
                        // then asks for a payment method.
                        if (payList != null && payList.size() > 0) {
                            payWayAdapter = new PayWayAdapter(PayActivity.this, payList);
                            binding.rvPayWay.setAdapter(payWayAdapter);
                        }

                        JsonObject base = data.get("base").getAsJsonObject();
                        // The default address overwrites any earlier one and is shown at once.
                        address = new Gson().fromJson(base.get("address").toString(), Address.class);
                        setAddress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
