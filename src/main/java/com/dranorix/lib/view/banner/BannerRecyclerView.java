/*
 * Horizontal carousel RecyclerView that, with a BannerAdapter, scrolls endlessly, snaps one item
 * to the centre, shrinks off-centre items vertically and advances on a timer. After the first
 * layout with an adapter, and on each later adapter change, a Handler message jumps deep into the
 * virtual range; every such layout also re-centres the middle child. The middle child's
 * realPosition tag goes to the item-change listener when scrolling comes to rest. The timer
 * runnable reschedules itself after each step until stopLoop cancels it, and touches pause and
 * resume it.
 */
package com.dranorix.lib.view.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranorix.lib.R;

import lib.core.util.timer.LoopTimer;

public class BannerRecyclerView extends RecyclerView {

    /**
     * When false, onLayout skips both the initial jump and the re-centring.
     */
    private boolean needLoop = true;
    /**
     * True until the first BannerAdapter is set; onLayout does nothing before that.
     */
    private boolean firstAdapterSet = true;
    private OnScrollListener scrollListener;
    private OnItemChangeListener itemChangeListener;
    private View currentView;
    private ScaleTransformer scaleTransformer = new ScaleTransformer();
    /**
     * Virtual count from the adapter, which for a BannerAdapter is 0 or Integer.MAX_VALUE.
     */
    private int itemCount = 0;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (itemCount != 0) {
                // Jumps to a start position deep inside the virtual range so there is room to
                // scroll backwards, on the first real item. It is skipped while the adapter is empty.
                final int initItem = Integer.MAX_VALUE >> 3;
                // Example: the start is 268435455; with 4 real items it becomes 268435455 - 3 =
                // 268435452, which is 0 modulo 4 and so shows item 0.
                scrollToPosition(initItem - initItem % ((BannerAdapter<?>) getAdapter()).getRealCount());
            }
        }
    };


    private LoopTimer timer = new LoopTimer();
    private boolean hasInitialized;
    private int delayTime = 3000;
    private boolean play = true;  // 是否调用  startLoop(), stopLoop() 有用

    public BannerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Snaps the nearest item to the centre when a scroll or fling ends.
        new PagerSnapHelper().attachToRecyclerView(BannerRecyclerView.this);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reports horizontal scrollability in both directions, whatever the current position.
        return true;
    }

    /**
     * Ignores any call whose argument has the plain Adapter type, so only the BannerAdapter
     * overload below installs an adapter.
     */
    @Override
    public final void setAdapter(@Nullable Adapter adapter) {

    }

    /**
     * The first call only clears firstAdapterSet and leaves the jump to onLayout; every later call
     * posts the jump right away.
     */
    public void setAdapter(BannerAdapter bannerAdapter) {
        super.setAdapter(bannerAdapter);
        itemCount = bannerAdapter.getItemCount();
        if (firstAdapterSet) {
            firstAdapterSet = false;
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    public void setNeedLoop(boolean needLoop) {
        this.needLoop = needLoop;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (firstAdapterSet || (!needLoop)) {
            return;
        }
        // Only the first eligible layout posts the jump; later layouts just re-centre.
        if (!hasInitialized) {
            hasInitialized = true;
            handler.sendEmptyMessage(0);
        }
        currentView = getCenterView();
        if (currentView == null) {
            return;
        }
        notifyItemChange();
        // Scrolls the middle child's centre onto the view's centre after each layout.
        smoothScrollToCenter(currentView);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rescales every visible child on each scroll step, so the scaling follows the finger
        // continuously.
        if (scaleTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                scaleTransformer.transformItem(getChildAt(i), this);
            }
        }
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Reported only at rest, so a fling yields one change rather than one per passing item.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            currentView = getCenterView();
            if (currentView != null) {
                notifyItemChange();
            }
        }
        if (scrollListener != null) {
            scrollListener.onStateChanged(state);
        }
    }

    private void notifyItemChange() {
        if (itemChangeListener != null && currentView != null) {
            // The tag is set in BannerAdapter.onBindViewHolder, so children must be bound by a
            // BannerAdapter.
            itemChangeListener.onItemChanged((int) currentView.getTag(R.id.realPosition), currentView);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            scrollListener.onScrolled2(dx, dy);
        }
    }

    public void startLoop() {
        if (play) {
            // Cancelling first keeps at most one pending advance, however often startLoop is
            // called.
            timer.cancel(autoScrollRunnable);
            timer.schedule(autoScrollRunnable, delayTime);
        }
    }

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (itemCount <= 1 || !play) {
                return;
            }
            // Moves one adapter position past the centred item, then schedules the next step, so
            // the loop continues until cancelled or until play turns false.
            smoothScrollToPosition(getCurrentItem() + 1);
            timer.schedule(autoScrollRunnable, delayTime);
            notifyItemChange();
        }
    };

    public int getCurrentItem() {
        View view = getCenterView();
        currentView = view;
        // Returns the virtual adapter position, not the real index, or -1 when no child sits at
        // the centre; also updates currentView.
        return view == null ? -1 : (int) view.getTag(R.id.itemPosition);
    }

    public View findChildAt(int x, int y) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childLeft = child.getLeft();
            int childTop = child.getTop();
            int childRight = child.getRight();
            int childBottom = child.getBottom();
            if (x >= childLeft && x <= childRight && y >= childTop && y <= childBottom) {
                return child;
            }
        }
        return null;

    }

    public View getCenterView() {
        if (getLayoutManager() == null) {
            return null;
        }
        View view = null;
        if (getLayoutManager().canScrollVertically()) {
            view = findChildAt(0, getHeight() / 2);
        } else if (getLayoutManager().canScrollHorizontally()) {
            // Probes at half the width and y 0, e.g. x 540 for a 1080 px wide view.
            view = findChildAt(getWidth() / 2, 0);
        }
        return view;
    }

    public void smoothScrollToCenter(View child) {
        if (getLayoutManager() instanceof LinearLayoutManager) { //only support LinearLayoutManager
            int dx = 0;
            int dy = 0;
            if (getLayoutManager().canScrollVertically()) {
                dy = (int) (child.getY() + child.getHeight() * 0.5f - getHeight() * 0.5f);
            } else if (getLayoutManager().canScrollHorizontally()) {
                // Example: a child at x 100 and 800 px wide in a 1080 px view gives 100 + 400 -
                // 540 = -40, scrolling 40 px back.
                dx = (int) (child.getX() + child.getWidth() * 0.5f - getWidth() * 0.5f);
            }
            smoothScrollBy(dx, dy);
        } else {
            throw new IllegalArgumentException("CircleRecyclerView just support T extend LinearLayoutManager!");
        }
    }

    public void stopLoop() {
        if (play) {
            timer.cancel(autoScrollRunnable);
        }
    }

    public void setOnItemChangeListener(OnItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    public interface OnItemChangeListener {
        void onItemChanged(int position, View view);
    }

    public interface OnScrollListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt);

        void onStateChanged(int newState);

        void onScrolled2(int dx, int dy);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down pauses the timer, and lifting or cancelling restarts it with a full delay;
        // the event is still dispatched normally.
        if (play) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopLoop();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startLoop();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * false turns startLoop and stopLoop into no-ops and stops the runnable at its next run;
     * BannerView.start sets it back to true.
     */
    public void setPlay(boolean play) {
        this.play = play;
    }

}
