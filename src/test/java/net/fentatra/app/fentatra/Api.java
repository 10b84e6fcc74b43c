/*
 * Starts one `ApiServer` for the test JVM and gives tests direct server calls and a wait for the
 * app's network traffic. `post` and the helpers built on it (`signIn`, `address`) talk to the
 * server synchronously on a private `OkHttpClient`, so they never show up in the app's dispatcher.
 * `await` watches the app's own client, read by reflection from `WonderfulOkhttpUtils`, and the
 * main looper where its callbacks land. Tests call `signIn` before building screens that need a
 * user, and `await` after any click that sends a request.
 */
package net.fentatra.app.fentatra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.stub.ApiServer;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The API stand-in, started once per test JVM on a free port before UrlFactory reads its host,
 * and a wait that idles the main looper until the app's pending responses have arrived.
 */
public final class Api {

    /**
     * Port 0 lets the system pick a free port. The field is initialised before the static block
     * below, so the base URL is already known when the property is set.
     */
    public static final ApiServer server = ApiServer.start(0);

    static {
        System.setProperty("fentatra.api.host", server.getBaseUrl());
    }

    private Api() {
    }

    /** Posts straight to the stand-in as the current user (its token when there is one). */
    public static JsonObject post(String route, String json) {
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + route)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        UserInfo user = MyApplication.getApp().getCurrentUser();
        if (user != null) {
            // Sent only when a user is current; without one the request goes out with no token
            // header.
            request.header("token", user.getToken());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            // An I/O failure becomes an `AssertionError`, so the calling test fails instead of
            // having to declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /** Logs the seeded or registered user in through the login route and makes it current. */
    public static UserInfo signIn(String phone, String pwd) {
        JsonObject json = post("user/login", "{\"accounts\":\"" + phone + "\",\"pwd\":\"" + pwd + "\"}");
        // When the login fails and the reply has no `data`, Gson returns null, so the current user
        // is cleared and null is returned; the profile tests rely on this to show that an account
        // was removed.
        UserInfo user = new Gson().fromJson(json.get("data"), UserInfo.class);
        MyApplication.getApp().setCurrentUser(user);
        return user;
    }

    /** Saves an address of the current user in region 1/101/10101. */
    public static void address(String name, boolean isDefault) {
        // `is_default` is sent as 1 or 0, not as a JSON boolean.
        post("useraddress/save", "{\"id\":0,\"name\":\"" + name + "\",\"tel\":\"13800000001\",\"address\":\"1号\","
                + "\"province\":1,\"city\":101,\"county\":10101,\"is_default\":" + (isDefault ? 1 : 0) + "}");
    }

    /**
     * Up to 1000 rounds of idle-then-sleep 10 ms, about 10 s of waiting, before it gives up with
     * "responses still pending".
     */
    public static void await() {
        Dispatcher dispatcher = dispatcher();
        for (int i = 0; i < 1000; i++) {
            // Idling first runs the callbacks that finished calls have posted. Those callbacks may
            // start new calls, so the check below follows the idle rather than coming before it.
            shadowOf(Looper.getMainLooper()).idle();
            // All three must hold together: a call can finish and post its callback after `idle()`
            // returns, and that leaves the looper busy even though the dispatcher is empty.
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("responses still pending");
    }

    private static Dispatcher dispatcher() {
        try {
            // `get(null)` means `client` is a static field. A rename makes this throw, and that
            // fails every test that waits.
            Field field = WonderfulOkhttpUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            return ((OkHttpClient) field.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
