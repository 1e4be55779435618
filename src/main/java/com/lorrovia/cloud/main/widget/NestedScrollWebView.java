/*
 * A WebView that acts as a nested-scrolling child, so an enclosing parent can take vertical drag
 * before and after the page scrolls. Each NestedScrollingChild method forwards to one
 * NestedScrollingChildHelper created in the constructor. onTouchEvent drives the exchange:
 * ACTION_DOWN starts a vertical nested scroll, and each ACTION_MOVE first offers the drag to the
 * parent as a pre-scroll, then reports the page's share and the remainder as a scroll. UP, CANCEL
 * and pointer changes stop the nested scroll. Window shifts reported by the parent persist in
 * fields for one gesture and are applied to the events the WebView receives.
 */
package com.lorrovia.cloud.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    /**
     * Y of the previous event in view coordinates, lowered by each window shift since then, so the
     * next delta does not count the view's own movement as finger movement.
     */
    private int lastTouchY;
    /**
     * Sum of vertical window shifts since the last ACTION_DOWN, which resets it to 0.
     */
    private int totalScrollOffset;
    private NestedScrollingChildHelper childHelper;
    /**
     * Out-arrays reused by every helper call, with index 1 holding the vertical value; reusing
     * them means a MOVE allocates only the copied event.
     */
    private final int[] offsetInWindow = new int[2];
    private final int[] consumedNested = new int[2];

    public NestedScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initChildHelper();
    }
    /**
     * The helper has to exist before setNestedScrollingEnabled runs, because that call forwards to
     * it.
     */
    private void initChildHelper() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed,
                                           @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Copy of e. It gets the same shift as e plus this step's window offsets and is passed to
        // the WebView on ACTION_MOVE.
        MotionEvent vtev = MotionEvent.obtain(e);
        boolean result = false;
        int actionMasked = MotionEventCompat.getActionMasked(e);
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            totalScrollOffset = 0;
        }
        // Read before the shift below, so deltas come from the raw position.
        int touchY = (int) e.getY();
        // Moves e and the copy by the total distance the view has moved in the window so far in
        // this gesture.
        e.offsetLocation(0, totalScrollOffset);
        vtev.offsetLocation(0, totalScrollOffset);
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = touchY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(e);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                result = super.onTouchEvent(e);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. Example: lastTouchY 500 and touchY 480 give
                // 20; if the parent consumes 8 and moves the view up by 8, offsetInWindow[1] is
                // -8, deltaY drops to 12, and lastTouchY becomes 488.
                int deltaY = lastTouchY - touchY;
                
                if (dispatchNestedPreScroll(0, deltaY, consumedNested, offsetInWindow)) {
                    deltaY -= consumedNested[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    totalScrollOffset += offsetInWindow[1];
                }
                // Subtracts the window shift so that the next MOVE measures from where the view
                // now sits.
                lastTouchY = touchY - offsetInWindow[1];
                
                int oldY = getScrollY();
                // Page scroll cannot go below 0, so an upward drag past the top is passed on as
                // unconsumed. Example: scrollY 5 and deltaY -20 give newScrollY 0, dyConsumed -5
                // and dyUnconsumed -15. These figures are only reported; the WebView scrolls
                // itself inside super.onTouchEvent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    lastTouchY -= offsetInWindow[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    totalScrollOffset += offsetInWindow[1];
                }

                // The WebView receives the shifted copy rather than e, so both of this step's
                // window shifts are included.
                result = super.onTouchEvent(vtev);
                break;
        }
        // Runs on every path, including actions the switch does not handle, which return false
        // without reaching the WebView.
        vtev.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
