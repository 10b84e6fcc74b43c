/*
 * Builds JSON POST requests and runs them asynchronously on one shared OkHttpClient. postJson
 * returns a builder that collects the URL, string params and media type. build serializes the
 * params with Gson, adds the signed-in user's token header when there is one, and wraps the
 * Request in a RequestCall. execute enqueues the call and hands exactly one outcome to the
 * callback on the main looper: onResponse for a 2xx body, or onError for everything else.
 */
package net.fentatra.app.fentatra.utils.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.global.MyApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Posts a JSON object of string params, e.g.
 * {@code postJson().url(u).addParams("id", "3").mime(type).build().execute(callback)}.
 * The call runs on OkHttp's threads; the callback runs on the main looper.
 */
public class WonderfulOkhttpUtils {

    /**
     * One client is shared by all calls, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static PostJsonBuilder postJson() {
        return new PostJsonBuilder();
    }

    public static class PostJsonBuilder {
        private String url;
        /**
         * LinkedHashMap keeps insertion order, so JSON keys appear in the order addParams was
         * called, and adding a key again replaces its value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private MediaType mime = MediaType.parse("application/json; charset=utf-8");

        public PostJsonBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostJsonBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public PostJsonBuilder mime(MediaType mime) {
            this.mime = mime;
            return this;
        }

        /**
         * The body is the params as one JSON object; the current user's token, when there is
         * one, goes in the "token" header.
         */
        public RequestCall build() {
            // url must be set before build, because Request.Builder.url throws on a null or
            // malformed URL.
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(mime, new Gson().toJson(params)));
            // The app and user are read when build runs, so a token that changes later does not
            // reach a RequestCall that is already built.
            MyApplication app = MyApplication.getApp();
            UserInfo user = app == null ? null : app.getCurrentUser();
            if (user != null && user.getToken() != null) {
                builder.header("token", user.getToken());
            }
            return new RequestCall(builder.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(callback, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The body is read in full here, on OkHttp's thread, because it cannot be
                        // read after the finally block closes the response. A missing body becomes
                        // an empty string.
                        final String body = response.body() == null ? "" : response.body().string();
                        // Non-2xx statuses go to onError with the status code and the body in the
                        // exception message, for example "HTTP 500: " followed by the body.
                        if (!response.isSuccessful()) {
                            deliverError(callback, new IOException("HTTP " + response.code() + ": " + body));
                            return;
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // A null callback is allowed: the request still runs and its
                                // result is dropped.
                                if (callback == null) {
                                    return;
                                }
                                try {
                                    callback.onResponse(body);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (IOException e) {
                        deliverError(callback, e);
                    } finally {
                        // Closing releases the connection whether the body was read, failed to
                        // read or came with a non-2xx status.
                        response.close();
                    }
                }
            });
        }

        /**
         * Errors from every path are posted to the main looper, so onError runs on the UI thread
         * just as onResponse does.
         */
        private void deliverError(final StringCallback callback, final Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(request, e);
                    }
                }
            });
        }
    }
}
