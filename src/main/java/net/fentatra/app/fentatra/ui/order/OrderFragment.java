package net.fentatra.app.fentatra.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;

/**
 * Base for the order tabs. It holds the paging state that subclasses fill (data, page, total,
 * isSlidingUpward). Each order action resets page to 1 and calls getOrder, so the tab reloads from
 * the start after the server changes an order.
 * Made by newInstance(status), it is itself the list of one status (-1 for all), with every order
 * action; ToBePaidFragment and ReceivedFragment replace its view, getOrder and actions.
 */
public class OrderFragment extends Fragment implements OrderGoodAdapter.OrderListener {
    protected List<Order> data;
    /**
     * Pages are 1-based. Page 1 makes the subclass clear data before adding the response, and
     * higher pages append.
     */
    protected int page = 1;
    /**
     * This is the server's total for the tab. It stays 0 until the first list response arrives,
     * and the scroll listeners read 0 as "not known yet", so paging goes on.
     */
    protected int total;
    protected boolean isSlidingUpward = false;
    /**
     * True while a list request is out, so scrolling to the end again asks for no further page.
     */
    protected boolean loading;
    /**
     * 订单状态，sent as "status" to the order list; -1 asks for the orders of every status.
     */
    private int status = -1;
    private OrderGoodAdapter adapter;
    /**
     * Whether the next resume reloads the list: false only while the view's own first load stands
     * for the showing under way.
     */
    private boolean reloadOnResume;

    public static OrderFragment newInstance(int status) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The subclasses override this without calling super, so this list is only this class's own.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            status = getArguments().getInt("status", -1);
        }
        FragmentToBePaidBinding binding = FragmentToBePaidBinding.inflate(inflater, container, false);
        adapter = new OrderGoodAdapter(getContext(), status);
        adapter.setListener(this);
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));

        data = new ArrayList<>();
        page = 1;
        getOrder();

        // The same paging as the subclasses: the next page loads when scrolling stops at the end.
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (loading || (total != 0 && data.size() >= total)) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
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
        return binding.getRoot();
    }

    /**
     * The pager makes the tabs beside the one shown too, and resumes them only when tapped, so a
     * view's first load stands for the showing only when its tab is the one shown.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reloadOnResume = !isMenuVisible();
    }

    /**
     * Each time the tab comes into view (tapped, or back from CommentActivity) the list reloads
     * from page 1, so the server's current orders show.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) {
            page = 1;
            getOrder();
        }
        reloadOnResume = true;
    }

    /**
     * A page that did not load is asked for again on the next scroll to the end.
     */
    protected void pageFailed() {
        loading = false;
        if (page > 1) {
            page--;
        }
    }

    /**
     * 订单支付
     *
     */
    protected void orderPay(String id) {
        // Pay sends the key "ids", while cancel, receipt and delete send "id".
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getOrderPay()).addParams("ids", id).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                try {
                    JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                    // A code of 0 means success. Any other code shows the server msg, or the
                    // fallback text when msg is empty. A missing code or msg field throws, the
                    // catch below only prints it, and no toast appears.
                    int codeNum = jo.get("code").getAsInt();
                    if (codeNum == 0) {
                        String msg = jo.get("msg").getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "支付成功";
                        }
                        ToastUtil.toastShort(getContext(), msg);

                        // This reloads from the first page so the changed order is re-fetched into
                        // a fresh list instead of being appended to the pages already loaded.
                        page = 1;
                        getOrder();
                    } else {
                        String msg = jo.get("msg").getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "支付失败";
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
     * 取消订单
     *
     */
    protected void orderCancel(String id) {
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getOrderCancel()).addParams("id", id).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                try {
                    JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                    int codeNum = jo.get("code").getAsInt();
                    if (codeNum == 0) {
                        String msg = jo.get("msg").getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "成功";
                        }
                        ToastUtil.toastShort(getContext(), msg);

                        page = 1;
                        getOrder();
                    } else {
                        String msg = jo.get("msg").getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "失败";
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
     * 确认收货
     *
     */
    protected void orderReceipt(String id) {
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getOrderCollect()).addParams("id", id).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                try {
                    JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                    int codeNum = jo.get("code").getAsInt();
                    if (codeNum == 0) {
                        String msg = jo.get("msg").getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "成功";
                        }
                        ToastUtil.toastShort(getContext(), msg);

                        page = 1;
                        getOrder();
                    } else {
                        String msg = jo.get("msg").getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "失败";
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
     * 删除订单
     *
     */
    protected void orderDelete(String id) {
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getOrderDelete()).addParams("id", id).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                try {
                    JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                    // Unlike the other actions, delete shows the server msg whatever the code is,
                    // and shows nothing when msg is empty. Only code 0 triggers the reload.
                    String msg = jo.get("msg").getAsString();
                    if (!DataUtil.isEmpty(msg)) {
                        ToastUtil.toastShort(getContext(), msg);
                    }
                    if (jo.get("code").getAsInt() == 0) {
                        page = 1;
                        getOrder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the current page of this fragment's status into data. Subclasses override it with
     * their own status.
     */
    protected void getOrder(){
        loading = true;
        WonderfulOkhttpUtils.postJson().url(UrlFactory.getOrderList()).addParams("is_more", "1").addParams("page", String.valueOf(page)).addParams("status", String.valueOf(status)).mime(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) throws JSONException {
                System.out.println(response);
                JsonObject jo = new Gson().fromJson(response, JsonObject.class);
                if (jo.get("code").toString().equals("0")) {
                    JsonObject data = jo.get("data").getAsJsonObject();
                    total = data.get("total").getAsInt();
                    List<Order> list = new Gson().fromJson(data.get("data").toString(), new TypeToken<List<Order>>() {
                    }.getType());
                    loading = false;
                    // Page 1 replaces the list, and later pages append.
                    if (page == 1) {
                        OrderFragment.this.data.clear();
                    }
                    OrderFragment.this.data.addAll(list);
                    adapter.setData(OrderFragment.this.data);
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
    public void onOrderPay(String id) {
        orderPay(id);
    }

    @Override
    public void onOrderCancel(String id) {
        orderCancel(id);
    }

    @Override
    public void onOrderReceipt(String id) {
        orderReceipt(id);
    }

    @Override
    public void onOrderDelete(String id) {
        orderDelete(id);
    }
}
