/*
 * Triggers a load-more callback when a list with a linear layout changes scroll state close to its
 * end, at most once per second. The watcher is added to a RecyclerView as a scroll listener and
 * keeps the time of its last trigger between calls.
 */
package com.lorrovia.cloud.main.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageScrollWatcher(
    private val pageThreshold: Int,
    var listener: LoadMoreListener?
) : RecyclerView.OnScrollListener() {

    private var lastTriggerTime = 0L

    interface LoadMoreListener {
        fun onLoadMore()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val manager = recyclerView.layoutManager
        if (manager is LinearLayoutManager) {
            runCatching {
                val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                val itemCount = recyclerView.adapter?.itemCount
                // Example: with 20 items, last visible position 17 and a threshold of 5, 20 - 17 =
                // 3 is below 5, so loading may fire; any exception thrown in this block is
                // swallowed by runCatching.
                if (itemCount != null && itemCount - lastVisibleItemPosition < pageThreshold) {
                    // 执行加载事件
                    val curTime = System.currentTimeMillis()
                    // 增加时间的判断逻辑
                    if ((lastTriggerTime + 1000) < curTime) {
                        lastTriggerTime = curTime
                        listener?.onLoadMore()
                    }
                }
            }
        }
    }
}
