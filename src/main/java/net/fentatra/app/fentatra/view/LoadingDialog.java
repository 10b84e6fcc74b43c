/*
 * Keeps one process-wide loading dialog tied to a single context. getInstance reuses the dialog
 * when called with the same context object, compared by reference. Otherwise it dismisses the old
 * dialog and builds a new one. setInstance swaps the stored dialog and dismisses the one it
 * replaces. The dialog has no title and a transparent window background, and touching outside it
 * does not close it.
 */
package net.fentatra.app.fentatra.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import net.fentatra.app.fentatra.R;

/**
 * The "加载中" dialog shared by the screens. One instance is kept, made for the context last asked
 * for; asking with another context replaces it (dismissing the old one), and setInstance(null)
 * drops it when its screen goes away.
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog instance;

    /**
     * The context this dialog was made for (Dialog.getContext() is a themed wrapper of it).
     */
    private final Context owner;

    public LoadingDialog(Context context) {
        super(context);
        owner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // The transparent window background lets the layout's own look show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static LoadingDialog getInstance(Context context) {
        if (instance == null || instance.owner != context) {
            if (instance != null) {
                dismissQuietly(instance);
            }
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    public static void setInstance(LoadingDialog dialog) {
        // Passing the dialog that is already stored leaves it showing; only a different dialog
        // causes a dismissal.
        if (instance != null && instance != dialog) {
            dismissQuietly(instance);
        }
        instance = dialog;
    }

    private static void dismissQuietly(LoadingDialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // the window of a finished screen may already be gone
            e.printStackTrace();
        }
    }
}
