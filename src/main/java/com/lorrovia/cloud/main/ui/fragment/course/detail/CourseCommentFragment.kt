/*
 * Shows a course's comments as a paged list, along with its praise rate and a button for the
 * user's own comment. Two requests drive the screen: getCommentList hands each page to
 * CommentListObserver, and getMyComment hands the user's comment to MyCommentObserver. Both
 * observers write back into this fragment's public fields. pageNo is shared state: the fragment
 * resets it to 1 on a top pull, and the observer advances it after each page. mAdapter must be
 * assigned in initView before any list response arrives, because the observer writes into it.
 */
package com.lorrovia.cloud.main.ui.fragment.course.detail

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrovia.cloud.main.bean.CommentBean
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.ui.adapter.CommentAdapter
import com.lorrovia.cloud.module_service.base.base.BaseModulePageFragment
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

import app.api.CourseApi
import app.network.client.HttpClient
import app.resource.ColorRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.session.PageUtils
import app.session.SessionManager
import app.util.DensityUtils
import app.util.StringUtils
import app.network.rx.RxSchedulers

class CourseCommentFragment : BaseModulePageFragment() {

    /**
     * Read from the "KEY_DATA" argument; the !! throws if that argument is missing.
     */
    lateinit var courseDetailBean: CourseDetailBean
    /**
     * Set by MyCommentObserver; null means the user has no comment on this course yet.
     */
    var mCommentBean: CommentBean? = null

    /**
     * The next 1-based page to request.
     */
    var pageNo = 1

    lateinit var mAdapter: CommentAdapter

    override fun getContentView(): Int = ResourceIdsPrimary.fragmentCourseComment

    override fun initData() {
        arguments?.let {
            courseDetailBean = it.getParcelable("KEY_DATA")!!
            // Runs on every initData call, even after setup, so the button label follows the
            // latest state of the user's comment.
            getMyComment(false)

            // When isInit is set, later calls stop here, so the praise text, the first list load
            // and the refresh listener are set up only once.
            if (isInit) {
                return
            }
            requireView().findViewById<TextView>(ViewIds.tvPraiseRate).text =
                StringUtils.format(
                    ResourceIdsSecondary.praiseRateFormat,
                    courseDetailBean.praise_rate / 100
                )
            getCommentList()
            requireView().findViewById<SwipyRefreshLayout>(ViewIds.refreshLayout).setColorSchemeColors(
                DensityUtils.getColor(ColorRes.refreshColor)
            )
            // A top pull restarts from page 1. A bottom pull keeps pageNo, which already points at
            // the next page.
            requireView().findViewById<SwipyRefreshLayout>(ViewIds.refreshLayout)
                .setOnRefreshListener { direction ->
                    if (direction == SwipyRefreshLayoutDirection.TOP) {
                        pageNo = 1
                    }
                    getCommentList()
                }


        }
    }

    override fun initView() {
        requireView().findViewById<TextView>(ViewIds.tvComment).setText(
            ResourceIdsSecondary.writeComment
        )

        requireView().findViewById<TextView>(ViewIds.tvComment).setOnClickListener(View.OnClickListener {
            // The click fetches the user's comment with navigation on, so MyCommentObserver opens
            // a screen once the answer arrives.
            if (SessionManager.ensureLogin(mActivity)) {
                getMyComment(true)
            }
        })

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
            LinearLayoutManager(mActivity)
        mAdapter = CommentAdapter(mActivity)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = mAdapter
    }

    private fun getCommentList() {
        val api: CourseApi =
            HttpClient.getInstance().create(CourseApi::class.java)
        // pageNo is read when the call is made, so a reset in the refresh listener applies to this
        // request.
        api.getCourseComments(courseDetailBean.id, PageUtils.pageParams(pageNo))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CommentListObserver(this, tag))
    }

    private fun getMyComment(isJump: Boolean) {
        val api: CourseApi =
            HttpClient.getInstance().create(CourseApi::class.java)
        api.getMyComment(courseDetailBean.id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(MyCommentObserver(isJump, this, tag))
    }
}
