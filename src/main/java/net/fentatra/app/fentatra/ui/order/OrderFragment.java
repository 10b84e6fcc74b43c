package net.fentatra.app.fentatra.ui.order;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import net.fentatra.app.fentatra.bean.Order;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

import org.json.JSONException;

/**
 * Base for the order tabs. It holds the paging state that subclasses fill (data, page, total,
 * isSlidingUpward). Each order action resets page to 1 and calls getOrder, so the tab reloads from
 * the start after the server changes an order.
 */
public class OrderFragment extends Fragment {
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
     * This does nothing here. Subclasses override it to fetch the current page into data.
     */
    protected void getOrder(){

    }
}
