/*
 * Pull-to-refresh container that stops claiming a gesture once the finger has moved far enough
 * sideways, letting horizontally scrolling children receive it.
 */
package com.lorrovia.cloud.module_service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * 自定义下拉刷新控件
 */

public class MySwipyRefrshLayout extends SwipyRefreshLayout  {

    private float downX;
    private int touchSlop;

    public MySwipyRefrshLayout(Context context, AttributeSet attr) {
        super(context, attr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * 横向滑动超过阈值时不拦截，让子 view 处理事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The threshold is the system touch slop plus 60 pixels; with a slop of 24 the
                // cutoff is 84, so a 90-pixel sideways move skips interception.
                if (Math.abs(ev.getX() - downX) > touchSlop + 60) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
