/*
 * ViewPager whose swiping can be switched off at run time: while the flag is false it neither
 * intercepts nor consumes touches, so they pass to its pages and their children.
 */
package com.lorrovia.cloud.module_service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes like a normal ViewPager until setScrollable(false) is
     * called.
     */
    private boolean scrollable = true;

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 不可滑动时不拦截事件
     * @return 返回false代表不拦截，true代表拦截，拦截后的事件无法到达 child 的onTouch里面执行
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is disabled, the pager does not handle touches itself either.
        return scrollable ? super.onTouchEvent(ev) : false;
    }


    /**
     * The flag is read on each touch event, so a change applies from the next event onward.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
