/*
 * Arranges children in rows that wrap. onMeasure and onLayout walk the visible children with the
 * same line-breaking rule, so the measured size matches the positions used. A child starts a new
 * line when the current line is not empty and the spacing plus the child's width with margins
 * would pass the available width. When an adapter is set, reload drops all children and asks the
 * adapter for fresh views, and the adapter's change listener calls reload again. The layout-params
 * overrides make sure every child has MarginLayoutParams.
 */
package net.fentatra.app.fentatra.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line when the next one does not fit, with
 * horizontalSpacing between children and verticalSpacing between lines (10dp each by default).
 * With setAdapter its children are the adapter's views, rebuilt on every data change.
 */
public class FlowLayout extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;
    private FlowAdapter adapter;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // The spacing is rounded to the nearest pixel; for example, density 2.75 gives 27.5 + 0.5,
        // which truncates to 28.
        horizontalSpacing = (int) (10 * density + 0.5f);
        verticalSpacing = (int) (10 * density + 0.5f);
    }

    public void setAdapter(FlowAdapter adapter) {
        // The old adapter is detached, so its later changes no longer rebuild this layout.
        if (this.adapter != null) {
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(new FlowAdapter.OnDataChangedListener() {
                @Override
                public void onChanged() {
                    reload();
                }
            });
        }
        reload();
    }

    @SuppressWarnings("unchecked")
    private void reload() {
        // All views are discarded and recreated, so any state held in the old views is lost on
        // every change.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View view = adapter.getView(this, item, i);
            adapter.initView(view, item, i);
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so all children stay on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        boolean lineStarted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins removes this view's padding and the child's margins from the
            // parent spec. It needs MarginLayoutParams, which checkLayoutParams guarantees.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a line is always placed, even when it is too wide, so no line is
            // ever empty. For example, with a limit of 300, a line at 250, spacing 10 and a child
            // of 60, 320 > 300 and the child wraps.
            if (lineStarted && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // Closing a line adds its tallest child's height and one vertical gap.
                usedHeight += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
                lineStarted = false;
            }
            lineWidth += (lineStarted ? horizontalSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineStarted = true;
        }
        // The last line, if there is one, is added here without a trailing gap; with no visible
        // children the size is just the padding.
        if (lineStarted) {
            usedWidth = Math.max(usedWidth, lineWidth);
            usedHeight += lineHeight;
        }
        // resolveSize keeps the content size under AT_MOST when it fits and caps it otherwise, and
        // it uses an EXACTLY size as given.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is the width the parent assigned, so the right limit is in this view's own
        // coordinates, like x.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineStarted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, with x starting at the left padding and
            // compared against the right padding edge.
            if (lineStarted && x + horizontalSpacing + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
                lineStarted = false;
            }
            if (lineStarted) {
                x += horizontalSpacing;
            }
            // Margins offset the child inside its slot, while x advances by the child's full width
            // including margins.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            // Children in a line are top-aligned, and a shorter child is not centered against the
            // tallest one.
            lineHeight = Math.max(lineHeight, childHeight);
            lineStarted = true;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap_content with zero margins, so the casts to
        // MarginLayoutParams stay valid.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout_margin attributes from XML.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margins are kept when converting from another MarginLayoutParams; other params keep only
        // their width and height.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams, so the casts in measure and layout do not fail.
        return p instanceof MarginLayoutParams;
    }
}
