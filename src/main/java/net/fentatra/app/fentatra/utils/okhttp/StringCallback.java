/*
 * Base class for WonderfulOkhttpUtils callbacks. Subclasses must handle a successful body and may
 * extend the error hook, which by default prints the request URL and the exception.
 */
package net.fentatra.app.fentatra.utils.okhttp;

import org.json.JSONException;

import okhttp3.Request;

/**
 * Result of one WonderfulOkhttpUtils call, delivered on the main looper.
 */
public abstract class StringCallback {

    /**
     * The body of a 2xx response. A JSONException thrown here is caught and logged.
     */
    public abstract void onResponse(String response) throws JSONException;

    /**
     * No response, a failed read or a non-2xx status. Only logs; subclasses call it as super.
     */
    public void onError(Request request, Exception e) {
        System.out.println("request failed: " + request.url() + " " + e);
    }
}
