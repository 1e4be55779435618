/*
 * Draws a one-pixel line in the gap left below each list row. getItemOffsets reserves that gap for
 * every row. onDraw paints it across the list's padded width for each attached child except the
 * adapter's last item.
 */
package com.dranorix.lib.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel line under every item of a vertical list but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public DividerItemDecoration() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last row also gets this 1 px gap; onDraw only leaves it unpainted.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The adapter's last item has no divider; every other attached child has one.
        int last = parent.getAdapter() == null ? -1 : parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // With no adapter, last is -1, which equals RecyclerView.NO_POSITION, so only children
            // without an adapter position are skipped. With an adapter, such children are drawn.
            if (parent.getChildAdapterPosition(child) == last) {
                continue;
            }
            // Starts just below the child's bottom margin, where the reserved pixel sits.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + 1, paint);
        }
    }
}
