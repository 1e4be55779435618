/*
 * Applies each fetched page of course comments to CourseCommentFragment: page 1 replaces the
 * adapter contents and later pages are appended. It then moves the fragment's pageNo forward and
 * refreshes the comment count and the empty-state label. It also turns the pull-to-refresh spinner
 * on at subscribe time and off at completion. It shares pageNo and mAdapter with the fragment, so
 * the fragment must set pageNo before the request starts.
 */
package com.lorrovia.cloud.main.ui.fragment.course.detail

import android.view.View
import android.widget.TextView

import com.lorrovia.cloud.main.bean.CommentBean
import com.lorrovia.cloud.module_service.http.PageObserver
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout

import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.util.StringUtils
import io.reactivex.disposables.Disposable

class CommentListObserver(
    private val fragment: CourseCommentFragment,
    tag: String
) : PageObserver<List<CommentBean>>(tag) {

    override fun onSuccess(data: List<CommentBean>?) {
        // A null body leaves the list, the page number and both labels unchanged.
        data?.let {
            if (fragment.pageNo == 1) {
                fragment.mAdapter.setItems(data)
            } else {
                fragment.mAdapter.addItems(data)
            }
            // An empty page keeps the next request on the same page
            if (data.isEmpty()) {
                fragment.pageNo--
            }
            // An empty page goes 1 → 0 → 1, and a non-empty one goes 1 → 2.
            fragment.pageNo++

            val itemCount = fragment.mAdapter.itemCount
            // The count is the adapter's total after the merge, not the size of this page; 20
            // loaded items plus a page of 5 shows 25.
            fragment.requireView().findViewById<TextView>(ViewIds.tvCommentCount).text = StringUtils.format(
                ResourceIdsSecondary.commentCountFormat,
                itemCount
            )
            if (itemCount == 0) {
                fragment.requireView().findViewById<TextView>(ViewIds.tvEmpty).visibility = View.VISIBLE
            } else {
                fragment.requireView().findViewById<TextView>(ViewIds.tvEmpty).visibility = View.GONE
            }
        }

    }

    override fun onComplete() {
        super.onComplete()
        fragment.requireView().findViewById<SwipyRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        // The spinner also appears for the first load from initData, not only after a pull
        // gesture.
        fragment.requireView().findViewById<SwipyRefreshLayout>(ViewIds.refreshLayout).isRefreshing = true
    }
}
