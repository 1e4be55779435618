/*
 * Lists an organization's courses under two tabs, hot and new, that share one RecyclerView, one
 * swipe layout and one query map. Each tab keeps its own adapter and page counter. initData fills
 * the map's sort and page from the tab in currentPage and requests the organization's courses; the
 * reply goes through CourseObserver to setCourseList or setNewsList. Those apply the page result,
 * put that tab's adapter on the list if it is not already there, and show an empty view when it
 * has no items. Tab clicks and top refreshes restart the chosen tab at page 1.
 */
package com.lorrovia.cloud.main.ui.fragment.org

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AgencyApi
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.resource.ColorRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.session.PageUtils
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.lorrovia.cloud.main.ui.activity.organization.OrganizationHomeActivity
import com.lorrovia.cloud.main.ui.adapter.CourseAdapter
import com.lorrovia.cloud.module_service.base.base.BaseModulePageFragment
import com.lorrovia.cloud.module_service.http.PageObserver
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import io.reactivex.disposables.Disposable

/*机构资讯 页面    碎片*/
class OrgCourseFragment : BaseModulePageFragment() {
    private var mCourseAdapter: CourseAdapter? = null
    private var mNewsAdapter: CourseAdapter? = null
    /**
     * Shared by both tabs, so sort and page are overwritten before every request.
     */
    private val queryMap: HashMap<String, String> = PageUtils.defaultPageParams()
    /**
     * Tab that requests and replies belong to; PAGE_COURSE sends sort hot, PAGE_NEWS sends sort
     * new.
     */
    private var currentPage = PAGE_COURSE
    /**
     * Next page for each tab, kept apart so switching tabs leaves the other tab's position as it
     * was.
     */
    private var coursePage = 1
    private var newsPage = 1

    private val courseRecyclerView: RecyclerView
        get() = view?.findViewById<View>(ViewIds.courseRecyclerView) as RecyclerView

    private val swipeRefreshLayout: SwipyRefreshLayout
        get() = view?.findViewById<View>(ViewIds.swipeRefreshLayout) as SwipyRefreshLayout

    private val courseTab: TextView
        get() = view?.findViewById<View>(ViewIds.courseTab) as TextView

    private val newsTab: TextView
        get() = view?.findViewById<View>(ViewIds.newsTab) as TextView

    // Null once the stub has been inflated
    private val emptyViewStub: ViewStub?
        get() = view?.findViewById(ViewIds.emptyViewStub)

    private val emptyLayout: FrameLayout
        get() = view?.findViewById<View>(ViewIds.emptyLayout) as FrameLayout

    private fun setCourseList(list: MutableList<CourseDetailBean>?) {
        // The adapter is created with the first reply and then reused for later pages of this tab.
        if (mCourseAdapter == null) {
            mCourseAdapter = CourseAdapter(mActivity, list.orEmpty())
        }
        coursePage = PageUtils.applyPageResult(coursePage, mCourseAdapter!!, list)
        // Puts this tab's adapter back on the shared RecyclerView when the other tab's was
        // showing.
        if (courseRecyclerView.adapter != mCourseAdapter) {
            courseRecyclerView.adapter = mCourseAdapter
        }
        checkAdapter(mCourseAdapter!!)
    }

    private fun setNewsList(list: MutableList<CourseDetailBean>?) {
        if (mNewsAdapter == null) {
            mNewsAdapter = CourseAdapter(mActivity, list.orEmpty())
        }
        newsPage = PageUtils.applyPageResult(newsPage, mNewsAdapter!!, list)
        if (courseRecyclerView.adapter != mNewsAdapter) {
            courseRecyclerView.adapter = mNewsAdapter
        }
        checkAdapter(mNewsAdapter!!)
    }

    private fun checkAdapter(adapter: BaseRecyclerAdapter<*>) {
        val size = adapter.itemCount
        // With no items the stub is inflated once and the empty layout shown; with items the empty
        // layout is hidden only when the stub is already gone, that is after an earlier empty
        // result inflated it.
        if (size == 0) {
            emptyViewStub?.inflate()
            emptyLayout.visibility = View.VISIBLE
        } else {
            if (emptyViewStub == null) {
                emptyLayout.visibility = View.GONE
            }
        }
    }

    protected override fun getContentView() = ResourceIdsPrimary.fragmentOrgCourse

    protected override fun initData() {
        // The KEY_DATA argument must hold an OrgDetailBean; its id selects the organization.
        val bean = requireArguments().getParcelable<OrgDetailBean>("KEY_DATA")
        if (currentPage == PAGE_COURSE) {
            queryMap["sort"] = "hot"
            queryMap["page"] = coursePage.toString()
        } else {
            queryMap["sort"] = "new"
            queryMap["page"] = newsPage.toString()
        }
        HttpClient.getInstance().create(
            AgencyApi::class.java
        ).getAgencyCourses(bean!!.id, queryMap)
            .compose(RxSchedulers.ioToMain())
            .subscribe(CourseObserver(tag))
    }

    protected override fun initView() {
        courseRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        swipeRefreshLayout.setColorSchemeColors(
            DensityUtils.getColor(
                ColorRes.colorAccent
            )
        )
        swipeRefreshLayout.setOnRefreshListener(object : SwipyRefreshLayout.OnRefreshListener {
            override fun onRefresh(it: SwipyRefreshLayoutDirection?) {
                // A top pull restarts the current tab at page 1; a bottom pull keeps its counter
                // and loads the next page.
                if (it == SwipyRefreshLayoutDirection.TOP) {
                    if (currentPage == PAGE_COURSE) {
                        coursePage = 1
                    } else {
                        newsPage = 1
                    }
                }
                initData()
            }
        })
        // Choosing a tab always restarts it at page 1, even if it was already selected.
        courseTab.setOnClickListener {
            newsTab.setTextColor(DensityUtils.getColor(ColorRes.colorTextGray))
            courseTab.setTextColor(DensityUtils.getColor(ColorRes.colorAccent))
            currentPage = PAGE_COURSE
            coursePage = 1
            initData()
        }
        newsTab.setOnClickListener {
            courseTab.setTextColor(DensityUtils.getColor(ColorRes.colorTextGray))
            newsTab.setTextColor(DensityUtils.getColor(ColorRes.colorAccent))
            currentPage = PAGE_NEWS
            newsPage = 1
            initData()
        }
    }

    private inner class CourseObserver(tag: String) :
        PageObserver<MutableList<CourseDetailBean>>(tag) {
        /**
         * Tab captured when the request is made, so onSuccess can tell whether the user has
         * switched tabs since.
         */
        private val requestPage = currentPage

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // The spinner is switched on when the request starts and off in onComplete.
            swipeRefreshLayout.isRefreshing = true
        }

        override fun onSuccess(await: MutableList<CourseDetailBean>?) {
            // Null replies are ignored. After either tab is updated, the host, which must be an
            // OrganizationHomeActivity, gets the course adapter's item count, or 0 if the course
            // tab has not loaded yet.
            if (await != null && requestPage == currentPage) {
                // The tab is the one the request was sent for; a reply for a tab left since is dropped.
                if (currentPage == PAGE_COURSE) {
                    setCourseList(await)
                } else {
                    setNewsList(await)
                }
                (mActivity as OrganizationHomeActivity).updateCourseCount(
                    mCourseAdapter?.itemCount ?: 0
                )
            }
        }

        override fun onComplete() {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private companion object {
        const val PAGE_COURSE = 0
        const val PAGE_NEWS = 1
    }
}
