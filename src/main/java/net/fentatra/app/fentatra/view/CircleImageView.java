/*
 * Cuts whatever the ImageView would draw to a centered circle. onDraw renders the normal image
 * into an offscreen layer, erases the part of that layer outside the circle, and merges the layer
 * back. It then strokes an optional white ring on top. setBorderWidth changes only the ring and
 * redraws.
 */
package net.fentatra.app.fentatra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView showing its image cut to the largest circle that fits, with an optional white ring
 * of setBorderWidth pixels around it. Any drawable works (resources, Glide's).
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int borderWidth = 0;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DST_OUT erases destination pixels wherever this paint draws, whatever its color, and
        // that is how the outside of the circle is cut away.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderWidth(int borderWidth) {
        if (this.borderWidth == borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = Math.min(w, h) / 2f;

        // The separate layer limits the erase to this view's own image; without it, DST_OUT would
        // also clear what was already drawn beneath on the canvas.
        int save = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        // clear everything outside the circle
        path.reset();
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        // The inverse fill covers everything outside the circle, so drawing the path clears the
        // corners and keeps the disc.
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.drawPath(path, maskPaint);
        canvas.restoreToCount(save);

        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centered on its path, so the radius is pulled in by half the width to
            // keep the whole ring inside the view. For example, radius 50 and width 4 stroke at 48
            // and cover 46 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
