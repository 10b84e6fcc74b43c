/*
 * Buy tab of the egg-trading screen: it lists sell offers in a two-column grid and lets the user
 * buy one. onViewCreated wires the adapter with this fragment as its DragonEggListener, then loads
 * the list. The adapter's buy action comes back through onBuy, which posts the purchase, updates
 * the user's gold coin balance and persists it through MyApplication, then reloads the list. Both
 * requests need a current user with zc_user_info, and both parse replies with Gson, where only
 * code 1 counts as success.
 */
package net.fentatra.app.fentatra.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.adapter.DragonEggBuyAdapter;
import net.fentatra.app.fentatra.bean.Bug;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.databinding.FragmentBuyDragonEggBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.SpaceItemDecoration;

import okhttp3.MediaType;

/**
 * 骵蛋交易页面-购买
 */
public class BugDragonEggFragment extends Fragment implements DragonEggListener {

    private FragmentBuyDragonEggBinding binding;

    private DragonEggBuyAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared at the start of every reload and refilled
     * from the response, so repeated reloads do not pile up duplicates.
     */
    private List<Bug> list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBuyDragonEggBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new DragonEggBuyAdapter(getContext());
        adapter.setDragonEggListener(this);
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns to match the GridLayoutManager span, with 16dp converted to pixels for the
        // current screen density.
        binding.rv.addItemDecoration(new SpaceItemDecoration(2, DensityUtils.dp2px(getContext(), 16)));
        binding.rv.setAdapter(adapter);

        // Created before getBugList runs, because that method clears and fills it.
        list = new ArrayList<>();

        getBugList();
    }

    /**
     * 买入列表
     */
    private void getBugList () {
        list.clear();

        // Throws before any request if no user is set or the user lacks zc_user_info. This line is
        // outside the try, so that exception is not caught here.
        String user_number_code = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code();

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getBugList())
                .addParams("user_number_code", user_number_code)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            Gson gson = new Gson();

                            JsonObject data = gson.fromJson(response, JsonObject.class);

                            // code 1成功
                            if (data.get("code").toString().equals("1")) {
                                List<Bug> offers = gson.fromJson(data.get("data").toString(),
                                        new TypeToken<List<Bug>>(){}.getType());

                                // If data is JSON null, Gson returns null, so the adapter is only
                                // updated when data parses to a list.
                                if (offers != null) {
                                    list.addAll(offers);

                                    adapter.setData(list);
                                }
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
        // Cleared because the fragment can outlive its view; binding must not be used after this
        // point.
        binding = null;
    }

    /**
     * 购买骵蛋
     * @param business_id 订单id
     */
    @Override
    public void onBuy(String business_id) {
        String user_number_code = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code();

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getBug())
                .addParams("user_number_code", user_number_code)
                .addParams("business_id", business_id)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            Gson gson = new Gson();

                            JsonObject data = gson.fromJson(response, JsonObject.class);

                            // code 1成功
                            if (data.get("code").toString().equals("1")) {
                                // Uses the server's msg when it is present and not JSON null,
                                // otherwise a default success text.
                                String msg = data.has("msg") && !data.get("msg").isJsonNull() ? data.get("msg").getAsString() : null;
                                if (msg == null)
                                    msg = "购买成功";

                                // 刷新账户信息
                                String gold = data.get("data").toString();

                                UserInfo userInfo = MyApplication.getApp().getCurrentUser();
                                userInfo.getZc_user_info().setUser_gold_coin(gold);
                                // The same UserInfo object was changed in place; setCurrentUser
                                // then writes it to the user file as well.
                                MyApplication.getApp().setCurrentUser(userInfo);

                                ToastUtil.toastShort(getContext(), msg);
                                // Reloads the offer list after each successful purchase.
                                getBugList();
                            } else {
                                String msg = data.has("msg") && !data.get("msg").isJsonNull() ? data.get("msg").getAsString() : null;
                                if (msg == null)
                                    msg = "购买失败";
                                ToastUtil.toastShort(getContext(), msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onSale(String price, String number, String dragonNumber) {

    }

    @Override
    public void onSaleNo(String id) {

    }
}
