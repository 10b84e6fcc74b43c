/*
 * Orders tab for status 3, where the only action is confirming receipt. It keeps the base class's
 * paging fields but builds its own binding and adapter in place of the base view. The base's
 * onResume and orderReceipt reload through this class's getOrder override. Pages load as the list
 * is scrolled to the end, and the base's pageFailed rolls back any page that did not load.
 */
package net.fentatra.app.fentatra.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.adapter.OrderGoodAdapter;
import net.fentatra.app.fentatra.bean.Order;
import net.fentatra.app.fentatra.databinding.FragmentToBePaidBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;

public class ReceivedFragment extends OrderFragment implements OrderGoodAdapter.OrderListener {

    /**
     * Held only between onCreateView and onDestroyView, which clears it.
     */
    private FragmentToBePaidBinding binding;

    /**
     * Separate from the base's private adapter; getOrder here fills only this one.
     */
    private OrderGoodAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentToBePaidBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super decides whether the next onResume reloads, based on whether this tab is the one
        // shown, and it runs before the first load below.
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built with 3, the same status that getOrder sends.
        adapter = new OrderGoodAdapter(getContext(), 3);
        adapter.setListener(this);
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));

        data = new ArrayList<>();
        page = 1;
        getOrder();

        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No page is asked for while one is already out, or once every order is held. A
                // total of 0 means nothing has loaded yet, so paging stays open. For example, a
                // total of 25 with 25 held stops here.
                if (loading || (total != 0 && data.size() >= total)) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // isSlidingUpward comes from the last onScrolled, so settling at the end after a
                // scroll back toward the top loads nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isSlidingUpward) {
                    page++;
                    getOrder();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingUpward = dy > 0;
            }
        });
    }

    @Override
    protected void getOrder() {
        loading = true;
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getOrderList()).addParams("is_more", "1").addParams("page", String.valueOf(page)).addParams("status", "3").mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                // toString gives the JSON text of code, so a numeric 0 passes but a quoted "0"
                // does not.
                String code = jo.get("code").toString();
                if (code.equals("0")) {
                    // This local data shadows the field, which is why the field is reached as
                    // ReceivedFragment.this.data below.
                    JsonObject data = jo.get("data").getAsJsonObject();
                    total = data.get("total").getAsInt();
                    List<Order> list = new Gson().fromJson(data.get("data").toString(), new TypeToken<List<Order>>() {
                    }.getType());
                    loading = false;
                    // page 1 comes from the first load, a resume or a confirmed receipt.
                    if (page == 1) {
                        ReceivedFragment.this.data.clear();
                    }
                    ReceivedFragment.this.data.addAll(list);
                    adapter.setData(ReceivedFragment.this.data);
                } else {
                    pageFailed();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                pageFailed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * On this tab, pay, cancel and delete do nothing.
     */
    @Override
    public void onOrderPay(String id) {

    }

    @Override
    public void onOrderCancel(String id) {

    }

    @Override
    public void onOrderReceipt(String id) {
        // On success the base orderReceipt reloads from page 1, and that reload reaches this
        // class's getOrder.
        orderReceipt(id);
    }

    @Override
    public void onOrderDelete(String id) {

    }
}
