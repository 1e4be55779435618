/*
 * Shows a pageable list of live sessions under a banner, with a popular/preview switch and a row
 * of type labels that filter the list. Every list request goes through getLiveList, which writes
 * pageNo into the shared queryMap and passes it with mCurrentTypeId to the presenter. The
 * presenter answers through showLiveList, getLiveListError, showLiveTypeLabel and the loading
 * callbacks. Tab switches, label clicks and a top pull-to-refresh all reset pageNo to 1 before
 * requesting, while a bottom pull asks for the next page.
 */
package com.lorrovia.cloud.main.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.HomeApi
import app.session.PageUtils
import app.session.SessionManager
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils
import app.util.StatusBarUtil
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.LiveLabelBean
import com.lorrovia.cloud.main.ui.activity.live.MyLiveActivity
import com.lorrovia.cloud.main.ui.adapter.LiveAdapter
import com.lorrovia.cloud.main.ui.contract.LiveContract
import com.lorrovia.cloud.main.ui.contract.LiveListView
import com.lorrovia.cloud.module_service.widget.MySwipyRefrshLayout
import com.dranorix.lib.ui.base.BasePageFragment
import com.dranorix.lib.ui.base.PresenterHelper
import com.dranorix.lib.view.banner.BannerView
import com.dranorix.lib.view.custom.FlowLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

class LiveFragment : BasePageFragment(), LiveListView {
    /**
     * BannerCallback sets this to true after a non-empty banner load, which makes initBanner stop
     * requesting, and to false after an empty one.
     */
    var isInitBanner = false

    /**
     * Shared parameters for every list request. It starts from the default page params with status
     * "hot" to match the initial TYPE_POPULAR tab, and its "status" and "page" entries are then
     * changed in place.
     */
    private val queryMap: HashMap<String, String> by lazy {
        PageUtils.defaultPageParams().apply { this["status"] = "hot" }
    }

    private var mPresenter: LiveContract.P? = null

    /**
     * Maps each label bean to its TextView in the flLabels row, so lookups use the bean's equals
     * and hashCode. It is assigned only in buildLabel, so onLabelClick and showLabelPop depend on
     * the labels having been built first.
     */
    private lateinit var mLabelViewMap: MutableMap<LiveLabelBean, TextView>
    private var mLabelList: List<LiveLabelBean>? = null
    private var mCurrentSelectLabel: LiveLabelBean? = null
    /**
     * The type filter sent with every list request; it stays empty until a label is clicked.
     */
    private var mCurrentTypeId = ""
    /**
     * The next page to request. showLiveList advances it after each response, so it points past
     * the last page received.
     */
    private var pageNo = 1

    private lateinit var mAdapter: LiveAdapter
    private var mCurrentType = TYPE_POPULAR

    private var labelPopView: View? = null

    private companion object {
        const val TYPE_POPULAR = 0
        const val TYPE_PREVIEW = 1
    }

    override fun getContentView(): Int = com.lorrovia.cloud.main.R.layout.cloud_fragment_live

    override fun initData() {
        initBanner()
        mPresenter?.loadLiveTypes()
        getLiveList()
    }

    override fun initView() {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        val llPopRoot = requireView().findViewById<LinearLayout>(com.lorrovia.cloud.main.R.id.llRoot)
        // Moves the header content below the status bar by adding the bar's height, less 10 px, to
        // the existing top padding.
        llPopRoot.setPadding(
            llPopRoot.paddingLeft,
            llPopRoot.paddingTop + statusBarHeight - 10,
            llPopRoot.paddingRight,
            llPopRoot.paddingBottom,
        )
        val mFlLabels = requireView().findViewById<FlowLayout>(com.lorrovia.cloud.main.R.id.flLabels)
        mFlLabels.setMaxLine(1)
        mFlLabels.verticalSpacing = DensityUtils.dp(10f)
        mFlLabels.horizontalSpacing = DensityUtils.dp(10f)
        val mRvLive = requireView().findViewById<RecyclerView>(com.lorrovia.cloud.main.R.id.rvLive)
        mRvLive.isNestedScrollingEnabled = false
        mRvLive.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = LiveAdapter(mActivity, mutableListOf())
        mRvLive.adapter = mAdapter
        val swipeRefresh = requireView().findViewById<MySwipyRefrshLayout>(com.lorrovia.cloud.main.R.id.swipeRefresh)
        swipeRefresh.setColorSchemeColors(DensityUtils.getColor(com.lorrovia.cloud.main.R.color.cloudColorAccent))
        // A pull from the top restarts at page 1 and retries the banner, which is skipped if it is
        // already loaded. A pull from the bottom requests pageNo, which is already the next page,
        // and appends the results.
        swipeRefresh.setOnRefreshListener {
            if (it == SwipyRefreshLayoutDirection.TOP) {
                pageNo = 1
                initBanner()
            }
            getLiveList()
        }
        requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvMyLive).setOnClickListener {
            if (SessionManager.ensureLogin(mActivity)) {
                startActivity(Intent(mActivity, MyLiveActivity::class.java))
            }
        }
        requireView().findViewById<ImageView>(com.lorrovia.cloud.main.R.id.ivLabelMenu).setOnClickListener {
            showLabelPop()
        }
        requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvPopular).setOnClickListener {
            changeTitleStatus(TYPE_POPULAR)
        }
        requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvPreview).setOnClickListener {
            changeTitleStatus(TYPE_PREVIEW)
        }

        // The presenter is created only after all views are wired. Until then, the null-safe calls
        // in initData and getLiveList do nothing.
        mPresenter = LiveContract.P()
        mPresenter?.attachView(this)
    }

    override fun showLiveList(dataList: List<LiveDetailBean>) {
        // Once inflated, the vsEmpty stub is no longer found by that id. A null lookup therefore
        // means getLiveListError has already shown the error view, which is hidden again on a
        // successful response.
        if (requireView().findViewById<View>(com.lorrovia.cloud.main.R.id.vsEmpty) == null) {
            requireView().findViewById<FrameLayout>(com.lorrovia.cloud.main.R.id.flEmpty).visibility = View.GONE
        }
        // For example, a first page with 5 items replaces the list and pageNo goes from 1 to 2. An
        // empty later page is decremented and then incremented, so pageNo stays at 2 and the same
        // page is requested again. An empty first page likewise leaves pageNo at 1 and shows the
        // empty tip.
        if (pageNo == 1) {
            if (dataList.isEmpty()) {
                pageNo--
                requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvEmptyTip).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvEmptyTip).visibility = View.INVISIBLE
            }
            mAdapter.setItems(dataList)
        } else {
            if (dataList.isEmpty()) {
                pageNo--
                showToast(getString(com.lorrovia.cloud.main.R.string.cloud_live_list_load_all))
            } else {
                mAdapter.addItems(dataList)
            }
        }
        pageNo ++
    }

    /**
     * On the first error the stub is inflated and its retry button reruns initData, which reloads
     * the types, the banner if not yet loaded, and the current page. Later errors only reveal the
     * flEmpty container again.
     */
    override fun getLiveListError() {
        if (requireView().findViewById<View>(com.lorrovia.cloud.main.R.id.vsEmpty) != null) {
            requireView().findViewById<ViewStub>(com.lorrovia.cloud.main.R.id.vsEmpty).inflate()
            val tvRetry = requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvRetry)
            tvRetry.setOnClickListener {
                this.initData()
            }
        } else {
            requireView().findViewById<FrameLayout>(com.lorrovia.cloud.main.R.id.flEmpty).visibility = View.VISIBLE
        }
    }

    private fun initBanner() {
        // The request is sent only while no non-empty banner has been shown. ioToMain delivers the
        // result to BannerCallback, which updates both the flag and the banner view.
        if (isInitBanner) return
        HttpClient.getInstance().create(HomeApi::class.java).getRecommendLives()
            .compose(RxSchedulers.ioToMain())
            .subscribe(BannerCallback(this, tag))
    }

    private fun changeTitleStatus(type: Int) {
        // Tapping the active tab does nothing. Otherwise the chosen tab gets the large bold
        // selected style and the other the small normal style, and the status filter is switched
        // before the list reloads from page 1.
        if (mCurrentType == type) return
        mCurrentType = type
        if (mCurrentType == TYPE_PREVIEW) {
            requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvPreview).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.getDimension(com.lorrovia.cloud.main.R.dimen.textLarge))
                setTextColor(DensityUtils.getColor(com.lorrovia.cloud.main.R.color.cloudColorSelected))
                typeface = Typeface.DEFAULT_BOLD
            }
            requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvPopular).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.getDimension(com.lorrovia.cloud.main.R.dimen.textSmall))
                setTextColor(DensityUtils.getColor(com.lorrovia.cloud.main.R.color.cloudColorNormal))
                typeface = Typeface.DEFAULT
            }
            queryMap["status"] = "preview"
        } else {
            requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvPreview).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.getDimension(com.lorrovia.cloud.main.R.dimen.textSmall))
                setTextColor(DensityUtils.getColor(com.lorrovia.cloud.main.R.color.cloudColorNormal))
                typeface = Typeface.DEFAULT
            }
            requireView().findViewById<TextView>(com.lorrovia.cloud.main.R.id.tvPopular).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.getDimension(com.lorrovia.cloud.main.R.dimen.textLarge))
                setTextColor(DensityUtils.getColor(com.lorrovia.cloud.main.R.color.cloudColorSelected))
                typeface = Typeface.DEFAULT_BOLD
            }
            queryMap["status"] = "hot"
        }
        pageNo = 1
        getLiveList()
    }

    private fun getLiveList() {
        queryMap["page"] = pageNo.toString()
        mPresenter?.loadLiveList(queryMap, mCurrentTypeId)
    }

    private fun showLabelPop() {
        // The popup view is inflated once and reused. Its PopViewHolder is kept in the view's tag,
        // so later calls reach the inner views without looking them up again.
        if (labelPopView == null) {
            labelPopView = View.inflate(mActivity, com.lorrovia.cloud.main.R.layout.cloud_pop_live_label, null)
            labelPopView?.apply {
                val holder = PopViewHolder().apply {
                    flow = findViewById(com.lorrovia.cloud.main.R.id.flLabel)
                    flow.verticalSpacing = DensityUtils.dp(10f)
                    flow.horizontalSpacing = DensityUtils.dp(10f)
                    ivTop = findViewById(com.lorrovia.cloud.main.R.id.ivTop)
                    ivTop.setOnClickListener {
                        removeLabelPop()
                    }
                    llRoot = findViewById(com.lorrovia.cloud.main.R.id.llRoot)
                    llRoot.setOnClickListener { removeLabelPop() }
                }
                tag = holder
            }
        }
        val holder = labelPopView!!.tag as PopViewHolder
        // Items are rebuilt on each show and copy their selected state from the matching TextView
        // in the main label row, so the popup mirrors the current selection. Clicking an item
        // applies that label and closes the popup.
        if (mLabelList != null) {
            holder.flow.removeAllViews()
            mLabelList?.forEach { label ->
                val item = View.inflate(mActivity, com.lorrovia.cloud.main.R.layout.cloud_item_live_type, null) as TextView
                item.text = label.name
                val v = mLabelViewMap[label]!!
                item.isSelected = v.isSelected
                item.setOnClickListener {
                    onLabelClick(label)
                    removeLabelPop()
                }
                holder.flow.addView(item)
            }
        }

        labelPopView!!.startAnimation(AnimationUtils.loadAnimation(mActivity, com.lorrovia.cloud.main.R.anim.cloud_pop_in))
        // Adding the view to flPopContainer displays it. removeLabelPop detaches it, and taps on
        // ivTop or llRoot close it.
        requireView().findViewById<FrameLayout>(com.lorrovia.cloud.main.R.id.flPopContainer).addView(labelPopView)
    }

    private fun removeLabelPop() {
        requireView().findViewById<FrameLayout>(com.lorrovia.cloud.main.R.id.flPopContainer).removeView(labelPopView)
    }

    private fun buildLabel() {
        if (mLabelList != null) {
            // A fresh map replaces the old one, so TextViews from an earlier label list no longer
            // take part in onLabelClick.
            mLabelViewMap = HashMap()
            requireView().findViewById<FlowLayout>(com.lorrovia.cloud.main.R.id.flLabels).removeAllViews()
            mLabelList?.forEach { label ->
                val item = View.inflate(mActivity, com.lorrovia.cloud.main.R.layout.cloud_item_live_type, null) as TextView
                item.text = label.name
                item.isSelected = label.isSelect
                item.setOnClickListener {
                    onLabelClick(label)
                }
                mLabelViewMap[label] = item
                requireView().findViewById<FlowLayout>(com.lorrovia.cloud.main.R.id.flLabels).addView(item)
            }
        }
    }

    private fun onLabelClick(label: LiveLabelBean) {
        // Only the clicked label's TextView stays selected. The popup reads this state the next
        // time it opens.
        for (entry in mLabelViewMap) {
            entry.value.isSelected = entry.key == label
        }

        mCurrentSelectLabel = label
        // The label id must be non-null. It becomes the type filter, and the list restarts at page
        // 1.
        mCurrentTypeId = label.id!!
        pageNo = 1
        getLiveList()
    }

    override fun showLiveTypeLabel(dataList: List<LiveLabelBean>) {
        mLabelList = dataList
        // The first label is recorded as current, and first() throws on an empty list. The initial
        // highlighting comes from each bean's isSelect flag, applied in buildLabel.
        mCurrentSelectLabel = dataList.first()
        buildLabel()
    }

    override fun onDestroyView() {
        // The presenter is released before the base class tears down the view.
        PresenterHelper.destroyPresenter(mPresenter)
        super.onDestroyView()
    }

    override fun showLoading() {
        requireView().findViewById<MySwipyRefrshLayout>(com.lorrovia.cloud.main.R.id.swipeRefresh).isRefreshing = true
    }

    override fun hideLoading() {
        requireView().findViewById<MySwipyRefrshLayout>(com.lorrovia.cloud.main.R.id.swipeRefresh).isRefreshing = false
    }

    override fun onPause() {
        super.onPause()
        // Banner auto-play is paused while the fragment is not resumed and restarted in onResume.
        requireView().findViewById<BannerView>(com.lorrovia.cloud.main.R.id.bannerView).pause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<BannerView>(com.lorrovia.cloud.main.R.id.bannerView).start()
    }

    /**
     * Holds the popup's inner views; showLabelPop stores it in labelPopView's tag.
     */
    inner class PopViewHolder {
        lateinit var flow: FlowLayout
        lateinit var llRoot: LinearLayout
        lateinit var ivTop: ImageView
    }
}
