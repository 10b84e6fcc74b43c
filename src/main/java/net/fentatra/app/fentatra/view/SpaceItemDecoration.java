/*
 * Computes each item's offsets in a RecyclerView grid from its adapter position alone. The column
 * is the position modulo spanCount. The left and right shares are split so every column gives up
 * the same total width. Every item after the first row gets space on top.
 */
package net.fentatra.app.fentatra.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts `space` pixels between the cells of a grid of spanCount columns (between the rows, and
 * between the columns split evenly so every cell keeps the same width). With spanCount 1 it only
 * separates the rows. Nothing is added around the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int space;

    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = Math.max(1, spanCount);
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // For example, with spanCount 3 and space 30, the columns get left/right offsets of 0/20,
        // 10/10 and 20/0. Every cell loses 20 pixels, and each gap between columns is 20 + 10 =
        // 30.
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
        outRect.bottom = 0;
    }
}
