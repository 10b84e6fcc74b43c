/*
 * Shows the user's shopping cart and lets them tick items, see a running total, change item
 * quantities, delete the ticked items, or send them to payment. Each resume fetches the cart from
 * the server in getCartList and passes the parsed Good list to CartGoodAdapter. The adapter
 * reports back through the CartListener methods selectGood and goodChange. selectGood rebuilds the
 * shared buyGood list and the total text. The delete dialog and the pay button both read buyGood,
 * and goodChange and a successful delete both end by reloading the cart.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.CartGoodAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.databinding.ActivityCartBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.ui.order.PayActivity;
import net.fentatra.app.fentatra.ui.shop.CartListener;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;

public class CartActivity extends BaseActivity implements View.OnClickListener, CartListener {

    private ActivityCartBinding binding;

    private CartGoodAdapter adapter;

    /**
     * The goods that were ticked at the last selectGood call, rebuilt there on each call. Delete
     * and pay read it. It is created in onCreate and never set to null afterwards.
     */
    private ArrayList<Good> buyGood;

    /**
     * Built lazily on the first delete tap and reused afterwards, so its message has to be
     * refreshed before each later show.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.activity_my_order_cart);
        binding.head.tvEdit.setText(R.string.activity_address_list_delete);
        binding.head.tvEdit.setVisibility(View.VISIBLE);

        buyGood = new ArrayList<>();

        adapter = new CartGoodAdapter(this);
        adapter.setListener(this);
        binding.lv.setAdapter(adapter);

        binding.head.tvEdit.setOnClickListener(this);
        binding.cbCheck.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.head.ivBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The cart is reloaded on every resume, so coming back from PayActivity or another screen
        // shows the server's current contents.
        getCartList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_check:
                // Pushes the select-all state into the adapter. The total and buyGood then depend
                // on the adapter calling selectGood.
                adapter.setCheckAll(binding.cbCheck.isChecked());
                break;
            case R.id.tv_edit:
                if (buyGood == null || buyGood.size() == 0) {
                    ToastUtil.toastShort(this, "请选择商品");
                    return;
                }

                // createDialog already puts the current count into its message, so setMessage is
                // needed only when an existing dialog is reused.
                if (dialog == null) {
                    createDialog();
                } else {
                    // Keep the confirmation message in step with the current selection
                    dialog.setMessage("确认将这" + buyGood.size() + "个商品删除？");
                }
                dialog.show();
                break;
            case R.id.tv_pay:
                if (buyGood == null || buyGood.size() == 0) {
                    ToastUtil.toastShort(this, "请选择商品");
                    return;
                }

                // Joins the selected ids with commas and adds no separator after the last one. For
                // example, ids 5, 9 and 12 give "5,9,12".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < buyGood.size(); i++) {
                    builder.append(buyGood.get(i).getId());
                    if (i < buyGood.size() - 1) {
                        builder.append(",");
                    }
                }

                Intent intent = new Intent(this, PayActivity.class);

                intent.putExtra("buy_id", builder.toString());
                // Passes the total exactly as selectGood formatted it on screen, not as a number.
                intent.putExtra("total_price", binding.tvTotal.getText().toString().trim());
                intent.putExtra("buy_type", "cart");
                // putParcelableArrayListExtra requires the list elements to be Parcelable, so Good
                // must remain Parcelable.
                intent.putParcelableArrayListExtra("goods", buyGood);
                startActivity(intent);
                break;
        }
    }

    /**
     * The positive button runs delGood. The negative button has no listener, so it only dismisses
     * the dialog.
     */
    private void createDialog() {
        dialog = new AlertDialog.Builder(this)
                .setMessage("确认将这" + buyGood.size() + "个商品删除？")
                .setPositiveButton(R.string.activity_address_list_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delGood();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private void delGood() {
        // Uses the same comma-joined id format as the pay path.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < buyGood.size(); i++) {
            builder.append(buyGood.get(i).getId());
            if (i < buyGood.size() - 1) {
                builder.append(",");
            }
        }

        // The loading dialog is hidden again in both onResponse and onError, so every outcome of
        // the request clears it.
        LoadingDialog.getInstance(this).show();

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getCartDelete())
                .addParams("id", builder.toString())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        LoadingDialog.getInstance(CartActivity.this).hide();
                        System.out.println(response);

                        try {
                            // A missing "msg" or "code" field makes get return null and the next
                            // call throw. The catch below only prints the stack trace.
                            JsonObject json = new Gson().fromJson(response, JsonObject.class);
                            String msg = json.get("msg").getAsString();

                            if (msg != null && msg.length() > 0) {
                                ToastUtil.toastShort(CartActivity.this, msg);
                            }

                            int code = json.get("code").getAsInt();

                            // Only code 0 counts as success and triggers a reload of the cart.
                            if (code == 0) {
                                getCartList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        LoadingDialog.getInstance(CartActivity.this).hide();
                    }
                });
    }

    @Override
    public void selectGood(List<Good> data) {
        // Cleared and refilled from scratch on each call, so buyGood always mirrors the checked
        // items in the list passed in.
        buyGood.clear();

        int checkSize = 0;
        float total = 0;
        for (Good good : data) {
            if (good.isCheck()) {
                checkSize++;
                // Multiplies the parsed price by getStock for each checked good. For example,
                // price "12.50" with stock 2 plus price "3" with stock 1 gives 25 + 3 = 28. A
                // non-numeric price throws NumberFormatException.
                total = total + Float.parseFloat(good.getPrice()) * good.getStock();

                buyGood.add(good);
            }
        }

        // Select-all is ticked only when every item is checked and the list is not empty. An empty
        // list leaves it unticked.
        if (checkSize == data.size() && checkSize != 0) {
            binding.cbCheck.setChecked(true);
        } else {
            binding.cbCheck.setChecked(false);
        }

        // With nothing checked the total is blanked rather than showing zero.
        if (checkSize == 0) {
            binding.tvTotal.setText("");
        } else {
            binding.tvTotal.setText(DataUtil.getNumberFormat().format(total));
        }
    }

    @Override
    public void goodChange(int cartId, int goodsId, int stock) {
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getGoodStock())
                .addParams("id", String.valueOf(cartId))
                .addParams("goods_id", String.valueOf(goodsId))
                .addParams("stock", String.valueOf(stock))
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        System.out.println(response);

                        // There is no try block here, so a malformed response or a missing "msg"
                        // throws out of onResponse.
                        JsonObject json = new Gson().fromJson(response, JsonObject.class);
                        String msg = json.get("msg").getAsString();

                        if (!DataUtil.isEmpty(msg)) {
                            ToastUtil.toastShort(CartActivity.this, msg);
                        }

                        getCartList();
                    }
                });
    }

    private void getCartList() {
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getCartList())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        System.out.println(response);

                        JsonObject json = new Gson().fromJson(response, JsonObject.class);
                        // Only code 0 updates the adapter. Any other code leaves the list as it
                        // was.
                        int code = json.get("code").getAsInt();

                        if (code == 0) {
                            JsonObject data = json.get("data").getAsJsonObject();

                            // The goods array sits two levels down, as in
                            // {"code":0,"data":{"data":[...]}}.
                            List<Good> goods = new Gson().fromJson(data.get("data").toString(),
                                    new TypeToken<List<Good>>() {
                                    }.getType());

                            adapter.setData(goods);
                        }
                    }
                });
    }

}
