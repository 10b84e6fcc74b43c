/*
 * Shop home page: a banner of two bundled images above a two-column grid of goods loaded from the
 * shop endpoint. onViewCreated builds the banner and the grid, hides the more link and calls
 * getShop, whose response fills the grid adapter. The grid adapter reports add-to-cart taps
 * through onAddCart, which posts the good to the cart with no spec. The search bar and the more
 * link open other screens through onClick.
 */
package net.fentatra.app.fentatra.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.BannerAdapter;
import net.fentatra.app.fentatra.adapter.ShopGoodAdapter;
import net.fentatra.app.fentatra.bean.BannerGood;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.databinding.FragmentShopMallBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.BannerIndicator;
import net.fentatra.app.fentatra.view.SpaceItemDecoration;

import okhttp3.MediaType;

import org.json.JSONException;

public class ShopMallFragment extends Fragment implements View.OnClickListener, ShopGoodAdapter.ShopGoodListener {

    private FragmentShopMallBinding binding;
    private BannerAdapter adapter;
    /**
     * Holds only the two local banner images; nothing here replaces them with server data.
     */
    private List<BannerGood> bannerGoods;
    private ShopGoodAdapter goodAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentShopMallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bannerGoods = new ArrayList<>();
        BannerGood b1 = new BannerGood();
        b1.setRes(R.mipmap.banner1);
        bannerGoods.add(b1);

        BannerGood b2 = new BannerGood();
        b2.setRes(R.mipmap.banner2);
        bannerGoods.add(b2);

        adapter = new BannerAdapter(getContext(), bannerGoods);
        binding.banner.setAdapter(adapter);
        binding.banner.isAutoLoop(true);
        binding.banner.setIndicator(new BannerIndicator(getContext()));
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        binding.banner.start();

        goodAdapter = new ShopGoodAdapter(getContext());
        goodAdapter.setListener(this);
        // Two-column grid; the decoration gets the same column count and 15 dp converted to
        // pixels.
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rv.addItemDecoration(new SpaceItemDecoration(2, DensityUtils.dp2px(getContext(), 15)));
        binding.rv.setNestedScrollingEnabled(false);
        binding.rv.setAdapter(goodAdapter);

        binding.tvMore.setOnClickListener(this);
        binding.layoutSearch.setOnClickListener(this);

        // The more link starts hidden; its listener is still set above and would route to
        // ShopSortActivity through onClick if the link were shown.
        binding.tvMore.setVisibility(View.GONE);
        getShop();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay stops when the fragment stops and restarts in onStart.
        binding.banner.stop();
    }

    /**
     * Posts an empty JSON request to the shop URL. Only a numeric code 0 is accepted, since the
     * code element's text is compared with "0".
     */
    private void getShop() {
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getShop()).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                System.out.println(response);
                try {
                    JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                    if (jsonObject.get("code").toString().equals("0")) {
                        JsonObject data = jsonObject.getAsJsonObject("data");
                        JsonArray data_list = data.getAsJsonArray("data_list");
                        // Only the first entry of data_list is read, and its goods array is parsed
                        // into a list of Good through a TypeToken. An empty data_list makes get(0)
                        // throw; the catch prints it and the grid stays empty.
                        List<Good> goods = new Gson().fromJson(data_list.get(0).getAsJsonObject().get("goods").toString(),
                                new TypeToken<List<Good>>() {
                                }.getType());
                        // A null or empty list leaves the adapter untouched rather than clearing
                        // it.
                        if (goods != null && goods.size() > 0) {
                            goodAdapter.setData(goods);
                        }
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
            case R.id.layout_search:
                startActivity(new Intent(getContext(), ShopSearchActivity.class));
                break;
            case R.id.tv_more:
                startActivity(new Intent(getContext(), ShopSortActivity.class));
                break;
        }
    }

    /**
     * Called through the listener registered with goodAdapter; each tap adds one unit of that
     * good.
     */
    @Override
    public void onAddCart(int id) {
        addCart(id);
    }

    /**
     * Same request as the detail screen's addCart: goods_id, an empty spec and stock 1. Only msg
     * is read and toasted when non-empty; code is not checked, and parse errors are printed.
     */
    private void addCart(int id) {
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getCartAdd()).addParams("goods_id", String.valueOf(id))
                .addParams("spec", "").addParams("stock", "1").mime(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            String msg = jsonObject.get("msg").getAsString();
                            if (msg != null && msg.length() > 0) {
                                ToastUtil.toastShort(getContext(), msg);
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
        // Dropping the binding lets the destroyed views be collected; onStart and onStop use
        // binding, which is set between onCreateView and onDestroyView.
        binding = null;
    }
}
