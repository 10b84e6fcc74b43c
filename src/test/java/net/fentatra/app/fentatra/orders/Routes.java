package net.fentatra.app.fentatra.orders;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.global.MyApplication;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Direct calls to the stand-in as the current user, to set up state the screens then show. */
final class Routes {

    static JsonObject post(String route, String json) {
        Request.Builder rb = new Request.Builder().url(Api.server.getBaseUrl() + route)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (MyApplication.getApp().getCurrentUser() != null) {
            rb.header("token", MyApplication.getApp().getCurrentUser().getToken());
        }
        try (Response r = new OkHttpClient().newCall(rb.build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static void address(String name, boolean isDefault) {
        post("useraddress/save", "{\"id\":0,\"name\":\"" + name + "\",\"tel\":\"13800000001\",\"address\":\"1号\","
                + "\"province\":1,\"city\":101,\"county\":10101,\"is_default\":" + (isDefault ? 1 : 0) + "}");
    }

    /** A new order (status 1) of one good 3, to the default address; returns its id. */
    static int order() {
        address("张三", true);
        int addressId = post("useraddress/index", "{}").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject r = post("buy/add", "{\"buy_type\":\"goods\",\"goods_id\":3,\"stock\":1,\"payment_id\":1,\"address_id\":" + addressId + "}");
        if (r.get("code").getAsInt() != 0) throw new AssertionError(r);
        return Api.server.lastOrderId();
    }
}
