/*
 * Shows the user's favourite courses as a paged list under a swipe-refresh layout. Each pull calls
 * initData, which requests the current page from CourseApi and hands the result to
 * FavoriteCallback. The callback passes the list to PageUtils and stores the page number it
 * returns, so the page field carries the paging position between requests. The refresh spinner
 * doubles as the loading indicator.
 */
package com.lorrovia.cloud.main.ui.activity.mine

import android.view.ViewStub
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils
import com.lorrovia.cloud.main.R
import app.api.CourseApi
import app.session.PageUtils

import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.ui.adapter.CourseAdapter
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.PageObserver
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

import io.reactivex.disposables.Disposable

class MyFavoriteActivity : BaseModuleActivity() {

    private lateinit var adapter: CourseAdapter
    /**
     * Page for the next request; starts at 1 and returns to 1 on a pull from the top.
     */
    private var page = 1
    override fun initView() {
        initTitleBar(
            getString(R.string.main_my_collection)
        )
        findViewById<SwipyRefreshLayout>(R.id.refresh_layout).apply {
            setColorSchemeColors(DensityUtils.getColor(R.color.main_color_primary))
            setOnRefreshListener { direction ->
                onRefresh(direction)
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@MyFavoriteActivity)
            this@MyFavoriteActivity.adapter = CourseAdapter(this@MyFavoriteActivity, ArrayList())
            setAdapter(this@MyFavoriteActivity.adapter)
        }
    }

    /**
     * A top pull restarts from page 1; any other direction asks for whatever page the last result
     * left in page.
     */
    private fun onRefresh(direction: SwipyRefreshLayoutDirection) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1
        }
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_my_favorite
    }

    override fun initData() {
        HttpClient.getInstance()
            .create(CourseApi::class.java)
            .getFavoriteCourses(
                PageUtils.pageParams(page)
            )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                FavoriteCallback(
                    tag
                )
            )
    }

    /**
     * Inner class so it can read and update the activity's page and adapter.
     */
    inner class FavoriteCallback(tag: String) : PageObserver<List<CourseDetailBean>>(tag) {

        override fun onSuccess(t: List<CourseDetailBean>?) {
            showList(t)
        }

        private fun showList(list: List<CourseDetailBean>?) {
            // Only an empty first page shows the empty stub. Once inflated, the stub leaves the
            // hierarchy and findViewById returns null, hence the safe call.
            if (page == 1 && null != list && list.isEmpty()) {
                findViewById<ViewStub?>(R.id.vs_empty)?.inflate()
            }
            // PageUtils works out the next page from the current page, the adapter and the list;
            // its result becomes the next request's page.
            page = PageUtils.applyPageResultWithEmptyView(
                page,
                adapter,
                list,
                findViewById<FrameLayout>(R.id.fl_content)
            )
        }

        override fun onComplete() {
            hideLoading()
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            showLoading()
        }
    }

    /**
     * The swipe spinner is the loading indicator: onSubscribe starts it and onComplete stops it.
     */
    override fun hideLoading() {
        findViewById<SwipyRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }

    override fun showLoading() {
        findViewById<SwipyRefreshLayout>(R.id.refresh_layout).isRefreshing = true
    }
}
