/*
 * Searches goods by the typed text and shows the results page by page in a two-column grid, and
 * lets the user add a good to the cart. A search click resets to page 1, and reaching the end of
 * the grid asks for the next page. Each answer replaces or extends the shared data list, which is
 * then handed to the adapter. The fields page, total, loading and searchId carry the paging state
 * between the click handler, the scroll listener, search and pageFailed. Every call to search
 * takes a new id, so only the latest answer can change that state.
 */
package net.fentatra.app.fentatra.ui.shop;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.adapter.SearchHistoryAdapter;
import net.fentatra.app.fentatra.adapter.ShopGoodAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.databinding.ActivityShopSearchBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.SpaceItemDecoration;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;

public class ShopSearchActivity extends BaseActivity implements SearchHistoryAdapter.OnClickListener, ShopGoodAdapter.ShopGoodListener {

    private ActivityShopSearchBinding binding;
    private ShopGoodAdapter goodAdapter;
    private SearchHistoryAdapter historyAdapter;
    private List<Good> data;
    /**
     * page is the 1-based page sent with each request. total is the count the server reports, and
     * it stays 0 until the first answer carries one.
     */
    protected int page=1, total;
    /**
     * Set by onScrolled from the sign of dy, so it tells whether the last scroll moved toward the
     * end of the list.
     */
    protected boolean isSlidingUpward = false;
    private String searchText;
    /**
     * loading is true while a request is out, so scrolling to the end again asks for no further
     * page. searchId numbers the requests; only the answer to the latest one is used.
     */
    private boolean loading;
    private int searchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Two columns with 15dp spacing. Nested scrolling is off, so the grid itself fires the
        // scroll events that drive paging.
        goodAdapter = new ShopGoodAdapter(this);
        goodAdapter.setListener(this);
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rv.addItemDecoration(new SpaceItemDecoration(2, DensityUtils.dp2px(this, 15)));
        binding.rv.setNestedScrollingEnabled(false);
        binding.rv.setAdapter(goodAdapter);
        // One list collects every page of the current search; the adapter is given this same list
        // after each answer.
        data = new ArrayList<>();

        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.setListener(this);

        // The record layout starts hidden, and every current answer hides it again.
        binding.layoutRecord.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the history by giving the adapter an empty list.
                historyAdapter.setNewData(new ArrayList<>());
            }
        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces counts as empty and sends no
                // request.
                searchText = binding.etSearch.getText().toString().trim();
                if (DataUtil.isEmpty(searchText)) {
                    ToastUtil.toastShort(ShopSearchActivity.this, "请输入搜索要商品");
                } else {
                    // Back to page 1, so the answer replaces the list instead of adding to it.
                    page = 1;
                    search();
                }
            }
        });

        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 已经加载了所有商品
                if (loading || (total != 0 && data.size() >= total)) {
                    return;
                }

                // This cast works because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // All three must hold: the scroll has settled, the last item is fully on
                    // screen, and the last move went toward the end. Example: with 10 items,
                    // position 9 must be fully visible.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isSlidingUpward) {
                        // 滑动到底部了，去请求数据吧
                        page++;
                        search();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断是否滑动方向
                isSlidingUpward = dy > 0;

            }
        });
    }

    @Override
    public void onItemClick(String text) {
        // This only fills the search box; the user still has to press search.
        binding.etSearch.setText(text);
    }

    private void search() {
        // The id is captured before the call, and searchId is raised so that answers to earlier
        // calls are dropped.
        final int id = ++searchId;
        loading = true;
        // Posts the text as wd and the page number as page in a JSON body.
        WonderfulOkhttpUtils.postJson()//
                .url(UrlFactory.getSearchGood())//
                .addParams("wd", searchText)//
                .addParams("page", String.valueOf(page))//
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        // A newer search has been sent since: this answer is stale.
                        if (id != searchId) {
                            return;
                        }
                        // Only the current answer clears loading; a stale answer leaves it to the
                        // newer request.
                        loading = false;
                        binding.layoutRecord.setVisibility(View.GONE);

                        System.out.println(response);
                        try {
                            // An answer that is not JSON throws here, and the catch rolls the page
                            // back.
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);

                            // This reads data.total and data.data when the answer has data; an
                            // error answer without it leaves the list as it is.
                            if (jsonObject.get("data") instanceof JsonObject) {
                                total = jsonObject.get("data").getAsJsonObject().get("total").getAsInt();
                                String dataString = jsonObject.get("data").getAsJsonObject().get("data").toString();

                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<List<Good>>() {
                                }.getType();
                                List<Good> shopList = gson.fromJson(dataString, type);

                                // Page 1 replaces the list and later pages append to it. Example:
                                // 10 goods shown, page 2 brings 10 more, and the list now holds
                                // 20.
                                if (page == 1) {
                                    data.clear();
                                }
                                data.addAll(shopList);
                                goodAdapter.setData(data);
                            }

                            // code is read whether or not data was present. If code is missing,
                            // the read throws and the catch handles it.
                            int code = jsonObject.get("code").getAsInt();
                            if (code == 0) { // 请求成功
                                // The toast appears only on success with nothing at all in the
                                // list.
                                if (data.size() == 0) {
                                    ToastUtil.toastShort(ShopSearchActivity.this, "没有找到合适的商品");
                                }
                            } else {
                                // Rolls the page back first, then shows the server's msg if it is
                                // not empty.
                                pageFailed();
                                String msg = jsonObject.get("msg").getAsString();
                                if (!DataUtil.isEmpty(msg)) {
                                    ToastUtil.toastShort(ShopSearchActivity.this, msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            pageFailed();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        // An error for a stale request leaves the paging state alone.
                        if (id == searchId) {
                            pageFailed();
                        }
                    }
                });
    }

    /**
     * A page that did not load is asked for again on the next scroll to the end.
     */
    private void pageFailed() {
        // Example: page 3 fails, page becomes 2, and the next scroll to the end asks for 3 again.
        // Page 1 is never lowered.
        loading = false;
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onAddCart(int goodsId) {
        addCart(goodsId);
    }
    private void addCart(int goodsId) {
        // Adds one unit of the good with an empty spec; any non-empty msg in the answer is shown
        // as a toast.
        WonderfulOkhttpUtils.postJson()//
                .url(UrlFactory.getCartAdd())//
                .addParams("goods_id", String.valueOf(goodsId))//
                .addParams("spec", "")//
                .addParams("stock", "1")//
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            String msg = jsonObject.get("msg").getAsString();
                            if (msg!=null && msg.length() > 0) {
                                ToastUtil.toastShort(ShopSearchActivity.this, msg);
                            }
                        } catch (Exception e) {
                            // A malformed answer is only printed and shows no toast.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
