/*
 * Lists the user's sellable dragon eggs and their consignment listings, and sends create and
 * withdraw requests. onViewCreated builds a vertical list with 16 dp gaps, registers this fragment
 * as the adapter's DragonEggListener and loads the list. The adapter calls back into onSale and
 * onSaleNo, and each reloads the list after the server reports code "1". The list field is shared
 * by every load: each response clears it and rebuilds it with the user's own egg row first and the
 * server's listings after it.
 */
package net.fentatra.app.fentatra.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.adapter.DragonEggSaleAdapter;
import net.fentatra.app.fentatra.bean.Sale;
import net.fentatra.app.fentatra.databinding.FragmentBuyDragonEggBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.SpaceItemDecoration;

import okhttp3.MediaType;

public class SaleDragonEggFragment extends Fragment implements DragonEggListener {

    private FragmentBuyDragonEggBinding binding;
    private DragonEggSaleAdapter adapter;
    /**
     * Reused by every load and handed to the adapter each time through setData.
     */
    private List<Sale> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBuyDragonEggBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new DragonEggSaleAdapter(getContext());
        adapter.setDragonEggListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first argument passed to SpaceItemDecoration is 1, and the gap is 16 dp converted to
        // pixels.
        binding.rv.addItemDecoration(new SpaceItemDecoration(1, DensityUtils.dp2px(getContext(), 16.0F)));
        binding.rv.setAdapter(adapter);

        list = new ArrayList<>();

        getSaleList();
    }

    private void getSaleList() {
        String user_number_code = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code();
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getSaleList())
                .addParams("user_number_code", user_number_code)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        // Cleared before parsing, so a failed or non-"1" answer leaves the list
                        // empty until the next load.
                        list.clear();
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            // The code is compared as raw JSON text: a numeric 1 prints as "1" and
                            // matches, while a JSON string "1" prints with its quotes and does
                            // not.
                            String code = jsonObject.get("code").toString();

                            if (code.equals("1")) {
                                JsonObject data = jsonObject.getAsJsonObject("data");
                                JsonObject userInfo = data.getAsJsonObject("user_info");

                                // First row: the user's unlisted eggs, marked with is_status "0".
                                // dragon_number is the raw JSON text of dragon_egg_number, so a
                                // numeric 5 becomes "5".
                                Sale sale = new Sale();
                                sale.setDragon_egg_name(userInfo.get("dragon_egg_name").getAsString());
                                sale.setIs_status("0");
                                sale.setDragon_number(userInfo.get("dragon_egg_number").toString());
                                list.add(sale); // 可售龙蛋信息

                                // 寄售列表
                                String sell_list = userInfo.get("sell_list").toString();
                                Type t = new TypeToken<List<Sale>>() {
                                }.getType();
                                // Gson returns null when sell_list is JSON null, leaving only the
                                // first row.
                                List<Sale> sellList = new Gson().fromJson(sell_list, t);
                                if (sellList != null) {
                                    list.addAll(sellList);
                                }

                                adapter.setData(list); // 设置列表
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * 创建代售
     */
    @Override
    public void onSale(String price, String num, String dragonNum) {
        // The checks run in order: empty price, empty count, then count above the eggs held. The
        // first failing check toasts and returns without sending a request.
        if (price.length() == 0) {
            ToastUtil.toastShort(getContext(), "寄售金币数不能为空");
            return;
        }

        if (num.length() == 0) {
            ToastUtil.toastShort(getContext(), "寄售数量不能为空");
            return;
        }

        // Both values must be decimal integer text. Example: num "3" with dragonNum "2" is
        // refused, while "2" with "2" passes. The price is sent as text without a numeric check.
        if (Integer.parseInt(num) > Integer.parseInt(dragonNum)) {
            ToastUtil.toastShort(getContext(), "寄售数量不能大于龙蛋数量");
            return;
        }

        String user_number_code = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code();
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getSale())
                .addParams("user_number_code", user_number_code)
                .addParams("dragon_egg_price", price)
                .addParams("dragon_egg_number", num)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            String code = jsonObject.get("code").toString();

                            if (code.equals("1")) { // 上架成功
                                ToastUtil.toastShort(getContext(), "上架成功");
                                // Reloads so the list shows the server's state after the new
                                // listing.
                                getSaleList();
                            } else { // 上架失败
                                // Shows the server's msg, or the fixed failure text when that msg
                                // is empty.
                                String msg = jsonObject.get("msg").getAsString();
                                if (msg == null || msg.length() == 0) {
                                    msg = "上架失败";
                                }
                                ToastUtil.toastShort(getContext(), msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onSaleNo(String id) {
        // Withdraws the listing with the given id, using the same code test, success reload and
        // failure message pattern as onSale.
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getSaleNo())
                .addParams("id", id)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            String code = jsonObject.get("code").toString();
                            if (code.equals("1")) { // 下架成功
                                ToastUtil.toastShort(getContext(), "下架成功");
                                getSaleList();
                            } else { // 下架失败
                                String msg = jsonObject.get("msg").getAsString();
                                if (msg == null || msg.length() == 0) {
                                    msg = "下架失败";
                                }
                                ToastUtil.toastShort(getContext(), msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * DragonEggListener requires this method; in this fragment a buy call has no effect.
     */
    @Override
    public void onBuy(String id) {
    }
}
