/*
 * Draws a banner's page dots from the library's shared indicator config. onMeasure sizes the view
 * from the page count, dot widths and spacing. onDraw walks the same geometry left to right and
 * widens and recolors the dot at the current position. Both read config each time they run, so the
 * banner must fill it before measure and draw.
 */
package net.fentatra.app.fentatra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.youth.banner.indicator.BaseIndicator;

import net.fentatra.app.fentatra.R;

/**
 * The banner's page indicator: one dot per page in a row, the current page's dot white and wider,
 * the others half-transparent. Sizes and spacing come from the banner's indicator config; with
 * one page or none it takes no room.
 */
public class BannerIndicator extends BaseIndicator {

    private final int normalColor;
    private final int selectedColor;
    private final RectF rect = new RectF();

    public BannerIndicator(Context context) {
        super(context);
        normalColor = ContextCompat.getColor(context, R.color.banner_indicator_back);
        selectedColor = ContextCompat.getColor(context, R.color.white);
    }

    private int dotSize() {
        // The size is at least one pixel, so a zero width in the config still gives visible dots
        // and a nonzero radius.
        return Math.max(config.getNormalWidth(), 1);
    }

    private int selectedWidth() {
        // The selected dot is never narrower than a normal dot, so at worst the two are the same
        // width.
        return Math.max(config.getSelectedWidth(), dotSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Every dot but one is normal width plus a space, and the selected dot has no trailing
        // space. For example, 4 pages with dots 10, selected 20 and space 6 give 3 * (10 + 6) + 20
        // = 68 pixels.
        int width = (count - 1) * (dotSize() + config.getIndicatorSpace()) + selectedWidth();
        setMeasuredDimension(width, dotSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float size = dotSize();
        // Using half the height as the corner radius makes normal dots circles and the wider
        // selected dot a pill.
        float radius = size / 2f;
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            float width = selected ? selectedWidth() : size;
            mPaint.setColor(selected ? selectedColor : normalColor);
            rect.set(left, 0, left + width, size);
            canvas.drawRoundRect(rect, radius, radius, mPaint);
            // x advances by the width just drawn plus one space, which matches the total from
            // onMeasure.
            left += width + config.getIndicatorSpace();
        }
    }
}
