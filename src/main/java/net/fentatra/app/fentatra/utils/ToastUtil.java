/*
 * Shows short toasts and skips a null context, so asynchronous callbacks can call it without
 * checking the context themselves.
 */
package net.fentatra.app.fentatra.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shows a short toast; does nothing when the context is null (e.g. a detached fragment).
     */
    public static void toastShort(Context context, String text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
