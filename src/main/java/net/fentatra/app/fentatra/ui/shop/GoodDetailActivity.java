/*
 * Shows one good's detail page and lets the user add it to the cart or buy it at once. onCreate
 * reads the good id from the intent, starts the detail request, and sets up the photo banner and
 * the reviews list. The response handler stores the parsed good in a field and fills the title,
 * price, banner photos, parameter list and reviews. The click handler reads that field: a good
 * with no specification choices is added to the cart or sent to PayActivity directly, while any
 * other good opens AddCartFragmentDialog so the user picks values first.
 */
package net.fentatra.app.fentatra.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.BannerAdapter;
import net.fentatra.app.fentatra.adapter.GoodEvaluateAdapter;
import net.fentatra.app.fentatra.adapter.GoodParamAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.BannerGood;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.bean.GoodPhoto;
import net.fentatra.app.fentatra.databinding.ActivityGoodDetailBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.ui.order.PayActivity;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.BannerIndicator;
import net.fentatra.app.fentatra.view.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;

public class GoodDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGoodDetailBinding binding;
    /**
     * Id from the good_id extra; 0 means none was passed, and no detail request is made.
     */
    private int goodId;
    private BannerAdapter adapter;
    /**
     * Backing list shared with the banner adapter; the detail response appends one entry per
     * photo.
     */
    private List<BannerGood> bannerGoods;
    /**
     * Null until the detail response parses; taps on cart and buy are ignored while it is null.
     */
    private Good good;
    private GoodEvaluateAdapter evaluateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        goodId = getIntent().getIntExtra("good_id", 0);

        // The request starts before bannerGoods and the banner adapter are created below; the
        // response handler uses both, so both must stay set up within onCreate.
        getGood();

        bannerGoods = new ArrayList<>();
        adapter = new BannerAdapter(GoodDetailActivity.this, bannerGoods);
        binding.banner.setAdapter(adapter);
        binding.banner.isAutoLoop(true);
        binding.banner.setIndicator(new BannerIndicator(GoodDetailActivity.this));
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        binding.banner.start();

        binding.rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        binding.rvEvaluate.setNestedScrollingEnabled(false);
        binding.rvEvaluate.setHasFixedSize(false);
        evaluateAdapter = new GoodEvaluateAdapter(this);
        binding.rvEvaluate.setAdapter(evaluateAdapter);

        binding.ivCartAdd.setOnClickListener(this);
        binding.ivBuyNow.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);

    }

    /**
     * Adds one unit with an empty spec, reached only for goods without specification choices. The
     * response's code is not checked here: the msg is toasted whatever the outcome, and parse
     * errors are printed.
     */
    private void addCart() {
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getCartAdd()).addParams("goods_id", String.valueOf(goodId))
                .addParams("spec", "").addParams("stock", "1").mime(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            String msg = jsonObject.get("msg").getAsString();
                            if (msg != null && msg.length() > 0) {
                                ToastUtil.toastShort(GoodDetailActivity.this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void getGood() {
        // With no id the loading dialog is never shown and the page stays blank.
        if (goodId == 0) {
            return;
        }
        LoadingDialog.getInstance(this).show();
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getGoodDetail()).addParams("goods_id", String.valueOf(goodId)).
                mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                // The loading dialog is dismissed before parsing, so a malformed response still
                // hides it; onError dismisses it as well.
                LoadingDialog.getInstance(GoodDetailActivity.this).dismiss();
                System.out.println(response);
                try {
                    JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                    // Comparing the element's text means only a code written as the bare number 0
                    // passes; a code sent as the string "0" serializes with quotes and leaves the
                    // page unfilled.
                    if (jsonObject.get("code").toString().equals("0")) {
                        JsonObject data = jsonObject.getAsJsonObject("data");
                        // The goods object is reparsed from its JSON text into Good, the same
                        // object later passed to the dialog and to PayActivity.
                        good = new Gson().fromJson(data.get("goods").toString(), Good.class);
                        binding.tvName.setText(good.getTitle());
                        binding.tvPrice.setText(good.getPrice());

                        if (good.getPhoto() != null && good.getPhoto().size() > 0) {
                            for (GoodPhoto p : good.getPhoto()) {
                                BannerGood b = new BannerGood();
                                b.setImages_url(p.getImages());
                                bannerGoods.add(b);
                            }
                            // Photos are appended to the list the banner adapter already holds,
                            // and then the adapter is told to redraw.
                            adapter.notifyDataSetChanged();
                        }

                        // The parameter list is shown only when the good has at least one
                        // parameter detail; its adapter is created here because the data arrives
                        // only now.
                        if (good.getParameters() != null && good.getParameters().getDetail() != null && good.getParameters().getDetail().size() > 0) {
                            binding.rvParam.setVisibility(View.VISIBLE);
                            binding.rvParam.setNestedScrollingEnabled(false);
                            binding.rvParam.setLayoutManager(new LinearLayoutManager(GoodDetailActivity.this));
                            GoodParamAdapter paramAdapter = new GoodParamAdapter(GoodDetailActivity.this, good.getParameters().getDetail());
                            binding.rvParam.setAdapter(paramAdapter);
                        } else {
                            binding.rvParam.setVisibility(View.GONE);
                        }

                        if (good.getComments_data() != null && good.getComments_data().size() > 0) {
                            evaluateAdapter.setData(good.getComments_data());
                            // Fills the score resource with the rate and appends a percent sign;
                            // with no comments a fixed text is shown instead, and the reviews
                            // adapter is given no data.
                            binding.tvEvaluate.setText(String.format(getString(R.string.good_score), good.getComments_score().getRate()) + "%");
                        } else {
                            binding.tvEvaluate.setText("暂无评价");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                LoadingDialog.getInstance(GoodDetailActivity.this).dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner autoplay follows the activity's visibility: it starts in onStart and stops in
        // onStop.
        binding.banner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.banner.stop();
    }

    @Override
    public void onClick(View v) {
        // Both purchase buttons branch on whether the good has specification choices; only the
        // no-choice paths act here, and the rest defer to the dialog.
        switch (v.getId()) {
            case R.id.iv_cart_add:
                // Nothing to add until the detail has arrived.
                if (good == null) {
                    break;
                }
                if (good.getSpecifications().getChoose().size() == 0) {
                    addCart();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("good", good);
                    AddCartFragmentDialog.getInstance(bundle).show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_buy_now:
                if (good == null) {
                    break;
                }
                // Without choices PayActivity gets no spec extra; the dialog's buy-now path sends
                // the same extras plus spec.
                if (good.getSpecifications().getChoose().size() == 0) {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("buy_id", String.valueOf(good.getId()));
                    intent.putExtra("total_price", good.getPrice());
                    intent.putExtra("buy_type", "goods");
                    ArrayList<Good> list = new ArrayList<>();
                    list.add(good);
                    intent.putParcelableArrayListExtra("goods",list);
                    startActivity(intent);
                } else {
                    // A buy_now of true makes the dialog open PayActivity on confirm instead of
                    // posting to the cart.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("good", good);
                    bundle.putBoolean("buy_now",true);
                    AddCartFragmentDialog.getInstance(bundle).show(getSupportFragmentManager(), "");
                }
                break;
        }
    }
}
