package net.fentatra.app.fentatra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.stub.ApiServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The API stand-in, started once per test JVM on a free port before UrlFactory reads its host,
 * and a wait that idles the main looper until the app's pending responses have arrived.
 */
public final class Api {

    public static final ApiServer server = ApiServer.start(0);

    static {
        System.setProperty("fentatra.api.host", server.getBaseUrl());
    }

    private Api() {
    }

    public static void await() {
        Dispatcher dispatcher = dispatcher();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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
            Field field = WonderfulOkhttpUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            return ((OkHttpClient) field.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
