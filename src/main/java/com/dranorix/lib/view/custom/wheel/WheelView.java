/*
 * Keeps one selected index into an AbstractWheelTextAdapter and shows it as a vertical column of
 * row views that is rebuilt from scratch on each change. setViewAdapter, setCurrentItem and
 * setVisibleItems all end in rebuildItems, which replaces every child. Touch handling turns drag
 * distance into whole rows and moves the selection through setCurrentItem. Dragged changes
 * therefore reach the changing listeners the same way as changes made in code. Scroll listeners
 * hear one start when the first whole row is crossed, and one finish on release or cancel.
 */
package com.dranorix.lib.view.custom.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows visibleItems rows of its adapter with the current item in the middle.
 * Dragging up or down moves the current item by one row per row height dragged.
 */
public class WheelView extends LinearLayout {

    /**
     * Null until setViewAdapter is called; while it is null the wheel has no children and
     * setCurrentItem does nothing.
     */
    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * Y position that whole rows are counted from. It moves only in row-height steps, so leftover
     * pixels carry into the next move.
     */
    private float lastY;
    /**
     * True from the first row crossed in a gesture until up or cancel. It keeps start and finish
     * from being reported more than once per gesture.
     */
    private boolean scrolling;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The selection resets to the first item without calling the changing listeners.
        currentItem = 0;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        // Clamped into the adapter's range: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        rebuildItems();
        // Iterating a copy lets a listener add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        rebuildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null) return;
        // The wheel shows 2 * half + 1 rows, so an even count shows one extra: visibleItems 4
        // gives half 2 and five rows, from current - 2 to current + 2.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // Positions before the first item or past the last are passed to the adapter as they
            // are.
            addView(viewAdapter.getItem(i, this));
        }
        viewAdapter.updateItemStyle(this, currentItem);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops the parent from taking over the gesture, so a scrolling parent can't steal
                // vertical drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                // Before layout the rows have no height, so nothing moves until they have been
                // measured.
                if (rowHeight <= 0) return true;
                float dy = event.getY() - lastY;
                if (Math.abs(dy) >= rowHeight) {
                    if (!scrolling) {
                        scrolling = true;
                        for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingStarted(this);
                    }
                    // Truncates toward zero. With rows 40 px high, a 95 px drag gives 2 rows and
                    // lastY advances 80 px, leaving 15 px for the next move.
                    int rows = (int) (dy / rowHeight);
                    lastY += rows * rowHeight;
                    // Dragging down (positive dy) selects an earlier item.
                    setCurrentItem(currentItem - rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
