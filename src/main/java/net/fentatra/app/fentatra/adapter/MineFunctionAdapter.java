/*
 * Reuses ImgAndTextAdapter's binding with a row layout that must also hold iv and tv.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;

import net.fentatra.app.fentatra.R;

/**
 * List rows of an icon, a text and an arrow. The two arrays pair by index and must be the same
 * length.
 */
public class MineFunctionAdapter extends ImgAndTextAdapter {

    public MineFunctionAdapter(Context context, int[] textArray, int[] imgArray) {
        super(context, textArray, imgArray);
        // Set after super() returns and before any getView, so every row inflates this layout.
        layout = R.layout.adapter_mine_function;
    }
}
