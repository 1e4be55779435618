/*
 * Handles the answer to the "my comment" request for a course. It reveals the comment button,
 * stores the user's comment on the fragment and labels the button for viewing or writing. When
 * isNavigate is true, it also opens the matching screen or shows a toast. The loading indicator is
 * shown only for navigating requests, while onComplete hides it for both kinds.
 */
package com.lorrovia.cloud.main.ui.fragment.course.detail

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.lorrovia.cloud.main.bean.MyCommentBean
import com.lorrovia.cloud.main.ui.activity.course.CommentActivity
import com.lorrovia.cloud.main.ui.activity.course.MyCommentActivity
import com.lorrovia.cloud.module_service.http.BeanObserver
import io.reactivex.disposables.Disposable

import app.resource.ResourceIdsSecondary
import app.resource.ViewIds

class MyCommentObserver(
    private val isNavigate: Boolean,
    private val fragment: CourseCommentFragment,
    tag: String
) : BeanObserver<MyCommentBean>(tag) {
    override fun onSuccess(data: MyCommentBean?) {
        // A null body leaves the button and mCommentBean as they were.
        data ?: return
        fragment.requireView().findViewById<TextView>(ViewIds.tvComment).visibility = View.VISIBLE
        fragment.mCommentBean = data.comment
        // If a comment exists, the button reads as "my comment" and navigation opens
        // MyCommentActivity with that comment under "KEY_DATA".
        if (fragment.mCommentBean != null) {
            fragment.requireView().findViewById<TextView>(ViewIds.tvComment).setText(
                ResourceIdsSecondary.myComment
            )
            if (isNavigate) {
                val intent =
                    Intent(fragment.mActivity, MyCommentActivity::class.java)
                intent.putExtra(
                    "KEY_DATA",
                    fragment.mCommentBean
                )
                fragment.startActivity(intent)

            }
        } else {
            fragment.requireView().findViewById<TextView>(ViewIds.tvComment).setText(
                ResourceIdsSecondary.writeComment
            )
            if (isNavigate) {
                // Without an existing comment, allowComment decides whether CommentActivity opens,
                // with the course id under "KEY_ID", or a refusal toast appears.
                if (data.allowComment) {
                    val intent =
                        Intent(fragment.mActivity, CommentActivity::class.java)
                    intent.putExtra("KEY_ID", fragment.courseDetailBean.id)
                    fragment.startActivity(intent)
                } else {
                    fragment.showToast(fragment.getString(ResourceIdsSecondary.commentNotAllowed))
                }
            }
        }
    }

    override fun onComplete() {
        fragment.hideLoading()
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        // Background refreshes from initData pass false, so they run without a loading indicator.
        if (isNavigate) {
            fragment.showLoading()
        }
    }
}
