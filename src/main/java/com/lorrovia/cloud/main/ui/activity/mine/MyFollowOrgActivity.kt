/*
 * Shows the organisations the user follows as a paged list; tapping a row opens that
 * organisation's home. Pulling the refresh layout calls initData, which requests the current page
 * from AgencyApi. FollowOrgCallback hands the result to PageUtils, and the page number it returns
 * is kept in page for the next pull. The refresh spinner is the loading indicator, started on
 * subscribe and stopped on completion.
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
import app.api.AgencyApi
import app.session.PageUtils

import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration
import com.lorrovia.cloud.module_service.http.PageObserver
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

import io.reactivex.disposables.Disposable

class MyFollowOrgActivity : BaseModuleActivity() {

    /**
     * Anonymous adapter that fills each main_item_follow_org row with name, short description and
     * avatar.
     */
    private lateinit var adapter: BaseRecyclerAdapter<OrgDetailBean>
    private var page = 1

    override fun initView() {
        initTitleBar(
            getString(R.string.main_my_focus)
        )

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@MyFollowOrgActivity)
            this@MyFollowOrgActivity.adapter = object : BaseRecyclerAdapter<OrgDetailBean>(
                this@MyFollowOrgActivity,
                ArrayList<OrgDetailBean>(),
                R.layout.main_item_follow_org
            ) {
                override fun bindItem(
                    holder: BaseViewHolder,
                    t: OrgDetailBean,
                    position: Int
                ) {
                    holder.run {
                        setText(R.id.tv_name, t.name)
                        setText(R.id.tv_desc, t.desc_simple)
                        // main_default_avatar is passed as the default image for the avatar view.
                        setImageUrl(
                            R.id.iv_avatar,
                            t.avatar,
                            R.drawable.main_default_avatar
                        )
                    }
                }
            }
            // Divider inset is 70dp at the start and 15dp at the end, converted to pixels for the
            // screen's density.
            addItemDecoration(
                MyItemDecoration().apply {
                    setStartInset(
                        DensityUtils.dp2px(70.0f)
                    )
                    setEndInset(
                        DensityUtils.dp2px(15.0f)
                    )
                }
            )
            // Registered on the adapter before it is attached to the RecyclerView.
            this@MyFollowOrgActivity.adapter.setOnItemClickListener { holder, orgDetailBean, i ->
                onOrgClick(
                    holder,
                    orgDetailBean,
                    i
                )
            }
            setAdapter(this@MyFollowOrgActivity.adapter)
        }

        findViewById<SwipyRefreshLayout>(R.id.refresh_layout).apply {
            setColorSchemeColors(
                DensityUtils.getColor(
                    R.color.main_color_primary
                )
            )
            setOnRefreshListener { direction ->
                onRefresh(direction)
            }
        }
    }

    /**
     * Only the bean's id is used; holder and position are ignored.
     */
    private fun onOrgClick(holder: BaseViewHolder, t: OrgDetailBean, i: Int) {
        ActivityNavigator.startOrganizationHome(this, t.id)
    }

    /**
     * Nullable direction: null is not TOP, so it keeps the stored page, like any non-top pull.
     */
    private fun onRefresh(direction: SwipyRefreshLayoutDirection?) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1
        }
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_my_follow_org
    }

    /**
     * Requests the page held in page; a top pull sets it to 1 first, and other pulls use the value
     * left by the last result.
     */
    override fun initData() {
        HttpClient.getInstance()
            .create(AgencyApi::class.java)
            .getFollowedAgencies(PageUtils.pageParams(page))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(FollowOrgCallback(tag))
    }

    /**
     * Inner class so showList can read and write the activity's page and adapter.
     */
    inner class FollowOrgCallback(tag: String) : PageObserver<List<OrgDetailBean>>(tag) {

        override fun onSuccess(t: List<OrgDetailBean>?) {
            showList(t)
        }

        fun showList(list: List<OrgDetailBean>?) {
            // The empty stub is inflated only when page 1 returns a non-null empty list. After
            // inflation the stub is gone from the hierarchy, so the lookup returns null and later
            // calls do nothing.
            if (page == 1 && null != list && list.isEmpty()) {
                findViewById<ViewStub?>(R.id.vs_empty)?.inflate()
            }

            // The returned value replaces page and is what the next initData requests.
            page = PageUtils.applyPageResultWithEmptyView(
                page,
                adapter,
                list,
                findViewById<FrameLayout?>(R.id.fl_content)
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
     * hideLoading and showLoading drive the refresh spinner.
     */
    override fun hideLoading() {
        findViewById<SwipyRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }

    override fun showLoading() {
        findViewById<SwipyRefreshLayout>(R.id.refresh_layout).isRefreshing = true
    }
}
