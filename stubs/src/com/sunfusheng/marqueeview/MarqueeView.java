// Stand-in for the MarqueeView library's (com.sunfusheng.marqueeview) view in fragment_home: a
// ViewFlipper that shows the notice text in one TextView child (no scrolling animation).
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any shown text with this one, on a single line, and starts flipping.
     */
    public void startWithText(String text) {
        // Text that is too wide is cut off with an ellipsis, where the library splits a long
        // notice into several lines shown in turn.
        removeAllViews();
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startFlipping();
    }
}
