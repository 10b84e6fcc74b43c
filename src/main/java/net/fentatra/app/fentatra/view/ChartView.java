/*
 * Draws a line chart from two parallel lists set by setData. onMeasure asks for 300x180dp unless
 * the parent imposes a size. onDraw insets a drawing area by the padding, 16dp at the sides and
 * one text line plus 8dp at the top and bottom, and draws the base line. It then scales every
 * value against the largest one and draws the connecting path first. A second pass over the same
 * coordinates draws the dots, value texts and labels over the line.
 */
package net.fentatra.app.fentatra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;

/**
 * A simple line chart: one point per value, evenly spaced left to right, the i-th label under the
 * i-th point, a base line at the bottom and the value over each point. The highest value reaches
 * the top of the drawing area; values below zero are drawn as zero.
 */
public class ChartView extends View {

    /**
     * Both lists are copies filled by setData, so later changes to the caller's lists show only
     * after setData is called again.
     */
    private final List<Long> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The screen density, multiplied into every dp size below.
     */
    private final float density;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(context.getColor(R.color.yellow));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(context.getColor(R.color.yellow));
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(1 * density);
        axisPaint.setColor(context.getColor(R.color.gray1));
        textPaint.setColor(context.getColor(R.color.gray99));
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the values with their labels (paired by index; a missing label is left blank) and
     * redraws. Either list may be null.
     */
    public void setData(List<Long> values, List<String> labels) {
        this.values.clear();
        this.labels.clear();
        if (values != null) {
            this.values.addAll(values);
        }
        if (labels != null) {
            this.labels.addAll(labels);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the 300dp default when the spec is UNSPECIFIED, caps it at an AT_MOST
        // limit, and takes an EXACTLY size as given.
        int width = resolveSize((int) (300 * density), widthMeasureSpec);
        int height = resolveSize((int) (180 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        float left = getPaddingLeft() + 16 * density;
        float right = getWidth() - getPaddingRight() - 16 * density;
        // The gap above the top leaves room for the value text over the highest point, and the gap
        // below the bottom leaves room for the labels.
        float top = getPaddingTop() + textHeight + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - textHeight - 8 * density;
        // A view too small for these margins draws nothing, not even the base line.
        if (right <= left || bottom <= top) {
            return;
        }
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        int count = values.size();
        if (count == 0) {
            return;
        }
        // max starts at 0, so negative and null values never raise it; when no value is above
        // zero, max stays 0.
        long max = 0;
        for (Long value : values) {
            if (value != null && value > max) {
                max = value;
            }
        }
        // Points spread from the left edge to the right edge. For example, 5 values over 400
        // pixels give a step of 100, at left, left + 100, and so on up to right. A single value is
        // centered.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        path.reset();
        for (int i = 0; i < count; i++) {
            long value = values.get(i) == null ? 0 : Math.max(0, values.get(i));
            float x = count > 1 ? left + step * i : (left + right) / 2;
            // y rises from the bottom in proportion to value / max. For example, with max 200,
            // value 50 and an area 300 high, y is bottom - 75. With max 0 every point lies on the
            // base line, which also avoids dividing by zero.
            float y = max == 0 ? bottom : bottom - (bottom - top) * value / max;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        // The second pass recomputes the same x and y, so the dots and texts are drawn after the
        // path and sit on top of it.
        for (int i = 0; i < count; i++) {
            long value = values.get(i) == null ? 0 : Math.max(0, values.get(i));
            float x = count > 1 ? left + step * i : (left + right) / 2;
            float y = max == 0 ? bottom : bottom - (bottom - top) * value / max;
            canvas.drawCircle(x, y, 3 * density, pointPaint);
            // The printed value is the clamped one, so a negative input shows as 0.
            canvas.drawText(String.valueOf(value), x, y - 6 * density, textPaint);
            // Labels beyond the number of values are never drawn, and a missing or null label
            // leaves that slot blank.
            if (i < labels.size() && labels.get(i) != null) {
                canvas.drawText(labels.get(i), x, bottom + textHeight + 4 * density, textPaint);
            }
        }
    }
}
