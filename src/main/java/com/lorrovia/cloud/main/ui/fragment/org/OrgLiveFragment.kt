/*
 * Loads and shows an organization's live list in pages, filtered by one of two statuses, "hot" or
 * "preview". initView reads the organization from the arguments and wires the refresh gesture and
 * the two status tabs. Each of these can reset pageNo and then calls initData. initData builds the
 * page parameters from pageNo, the organization id and currentStatus, and subscribes a
 * LiveListObserver. The observer drives the refresh spinner, merges results through PageUtils,
 * reports the count to the host activity and toggles the empty view. orgBean is set only in
 * initView, so initData must not run before it.
 */
package com.lorrovia.cloud.main.ui.fragment.org

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.lorrovia.cloud.main.ui.activity.organization.OrganizationHomeActivity
import com.lorrovia.cloud.main.ui.adapter.LiveAdapter
import com.lorrovia.cloud.module_service.http.PageObserver
import com.dranorix.lib.ui.base.BasePageFragment
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

import app.resource.ColorRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.api.LiveSignApi
import app.session.PageUtils
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils

import io.reactivex.disposables.Disposable

class OrgLiveFragment : BasePageFragment() {
    lateinit var mAdapter: LiveAdapter
    private lateinit var orgBean: OrgDetailBean
    private var pageNo = 1
    private var currentStatus = "hot"

    override fun getContentView(): Int {
        return ResourceIdsPrimary.fragment_org_live
    }

    override fun initView() {
        // The "KEY_DATA" argument is required; if it is missing or null, the !! throws.
        orgBean = requireArguments().getParcelable<OrgDetailBean>("KEY_DATA")!!
        requireView().findViewById<SwipyRefreshLayout>(ViewIds.refresh_layout)
            .setColorSchemeColors(DensityUtils.getColor(ColorRes.main_color))
        requireView().findViewById<SwipyRefreshLayout>(ViewIds.refresh_layout)
            .setOnRefreshListener { d: SwipyRefreshLayoutDirection? ->
                if (d == SwipyRefreshLayoutDirection.TOP) {
                    pageNo = 1
                }
                initData()
            }
        val firstPage = requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
        firstPage.setLayoutManager(LinearLayoutManager(mActivity))
        mAdapter = LiveAdapter(mActivity, ArrayList())
        firstPage.setAdapter(mAdapter)

        requireView().findViewById<View>(ViewIds.tv_hot).setOnClickListener {
            // Tapping the tab that is already active does nothing, so the list is not reloaded.
            if (currentStatus == "hot") {
                return@setOnClickListener
            }
            currentStatus = "hot"
            // Switching status starts the new list from its first page.
            pageNo = 1
            requireView().findViewById<TextView>(ViewIds.tv_hot)
                .setTextColor(DensityUtils.getColor(ColorRes.main_color))
            requireView().findViewById<TextView>(ViewIds.tv_preview)
                .setTextColor(DensityUtils.getColor(ColorRes.text_normal))
            initData()
        }

        requireView().findViewById<TextView>(ViewIds.tv_preview).setOnClickListener {
            if (currentStatus == "preview") {
                return@setOnClickListener
            }
            currentStatus = "preview"
            pageNo = 1
            requireView().findViewById<TextView>(ViewIds.tv_preview)
                .setTextColor(DensityUtils.getColor(ColorRes.main_color))
            requireView().findViewById<TextView>(ViewIds.tv_hot)
                .setTextColor(DensityUtils.getColor(ColorRes.text_normal))
            initData()
        }
    }

    override fun showLoading() {
        requireView().findViewById<SwipyRefreshLayout>(ViewIds.refresh_layout).setRefreshing(true)
    }

    override fun hideLoading() {
        requireView().findViewById<SwipyRefreshLayout>(ViewIds.refresh_layout).setRefreshing(false)
    }

    override fun initData() {
        val params = PageUtils.pageParams(pageNo)
        params["agency_id"] = orgBean.id
        params["status"] = currentStatus
        HttpClient.getInstance().create(
            LiveSignApi::class.java
        )
            .getLives(params)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(LiveListObserver(tag))
    }


    /**
     * The visible flag is set and init() is called on every start, not only the first one.
     */
    override fun onStart() {
        super.onStart()
        isVisible = true
        init()
    }

    private inner class LiveListObserver(tag: String) : PageObserver<List<LiveDetailBean>>(tag) {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            showLoading()
        }

        override fun onComplete() {
            hideLoading()
        }

        override fun onSuccess(entity: List<LiveDetailBean>?) {
            // A null body leaves the list and pageNo unchanged; onComplete still hides the
            // spinner.
            if (entity == null) {
                return
            }
            // pageNo is replaced by whatever applyPageResult returns for this page and the
            // adapter.
            pageNo = PageUtils.applyPageResult(pageNo, mAdapter, entity)
            (mActivity as OrganizationHomeActivity).updateLiveCount(mAdapter.itemCount)
            checkAdapter(mAdapter)
        }
    }

    /**
     * A ViewStub leaves the hierarchy once it is inflated. After that the empty_stub lookup
     * returns null, so the stub is inflated at most once and sub_empty is reused later.
     */
    fun checkAdapter(adapter: BaseRecyclerAdapter<*>) {
        if (adapter.itemCount == 0) {
            if (requireView().findViewById<View>(ViewIds.empty_stub) != null) {
                (requireView().findViewById<View>(ViewIds.empty_stub) as ViewStub).inflate()
            }
            (requireView().findViewById<View>(ViewIds.sub_empty) as FrameLayout).visibility =
                View.VISIBLE
        } else if (requireView().findViewById<View>(ViewIds.empty_stub) == null) {
            // The stub is gone once inflated, so only then is there an empty view to hide.
            (requireView().findViewById<View>(ViewIds.sub_empty) as FrameLayout).visibility =
                View.GONE
        }
    }
}
