/*
 * Adds a run-once post-layout callback and a click listener that drops repeat clicks within an
 * interval.
 */
package com.lorrovia.cloud.module_service.ext

import android.view.View
import android.view.ViewTreeObserver
import com.lorrovia.cloud.main.R

/**
 * 布局完成后执行一次回调
 */
fun View.whenLaidOut(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // 移除监听器，确保仅触发一次
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            // 执行传入的回调操作
            action()
        }
    })
}

/**
 * 防抖动点击事件
 *
 */
fun View.setSingleOnClickListener(interval: Long = 1000L, action: (View) -> Unit) {
    this.setOnClickListener {
        performSingleClick(interval, action, it)
    }
}

private fun View.performSingleClick(interval: Long, action: (View) -> Unit, it: View) {
    val tag = R.id.singleClickTag
    // The last accepted click time lives in a view tag; with no tag yet it counts as 0, so a first
    // click passes.
    val lastClickTime = getTag(tag) as? Long ?: 0L
    // With interval 1000, a click 800 ms after an accepted one is dropped, one at 1001 ms runs,
    // and exactly 1000 ms is dropped.
    if (System.currentTimeMillis() - lastClickTime > interval) {
        action(it)
        setTag(tag, System.currentTimeMillis())
    }
}
