/*
 * Converts dp to pixels and reads the screen size from the context's display metrics.
 */
package net.fentatra.app.fentatra.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds: 10 dp at density 2.75 is 27.5, and adding 0.5 gives
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
