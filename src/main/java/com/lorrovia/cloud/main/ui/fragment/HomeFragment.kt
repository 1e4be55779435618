/*
 * Runs the home screen: it asks HomeViewModel for home data, then fills a banner, a list of
 * recommended modules and, for signed-in users, a personal block of interest courses from the
 * LiveData it observes. initView wires clicks and empty adapters first, initViewModel attaches the
 * observers, and initData starts the loads. Pull-to-refresh and the error view's retry button both
 * run initData again. A last-section strip slides in or fades out, depending on the ViewModel
 * callback. Login changes arrive over EventBus between initView and onDestroyView, and banner
 * autoplay follows onResume and onPause.
 */
package com.lorrovia.cloud.main.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorrovia.cloud.main.bean.BannerBean
import com.lorrovia.cloud.main.bean.HomeModuleBean
import com.lorrovia.cloud.main.bean.LastSectionBean
import com.lorrovia.cloud.main.ui.activity.course.CourseDetailActivity
import com.lorrovia.cloud.main.ui.activity.course.CourseSearchActivity
import com.lorrovia.cloud.main.ui.activity.course.InterestLabelActivity
import com.lorrovia.cloud.main.ui.adapter.HomeRecommendAdapter
import com.lorrovia.cloud.main.ui.adapter.MainBannerAdapter
import com.lorrovia.cloud.main.ui.model.HomeViewModel
import com.lorrovia.cloud.main.ui.views.HomeCourseItemView
import com.lorrovia.cloud.module_service.base.base.BaseModulePageFragment
import com.dranorix.lib.view.banner.BannerView
import app.resource.ColorRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.session.SessionManager
import app.event.LoginStateEvent
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.StatusBarUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseModulePageFragment() {

    /**
     * Built on first use with this fragment as owner, so each later access returns the same
     * ViewModel instance.
     */
    private val mViewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Grows to the largest interest list seen so far and never shrinks; entries are detached and
     * added again on each interest-label result.
     */
    private val mHomeCourseItemCachePool = arrayListOf<HomeCourseItemView>()
    /**
     * Request code given to startActivityForResult for the interest-label screen and matched in
     * onActivityResult.
     */
    private val reqInterest = 10

    /**
     * Returns null before the view exists or after it is destroyed, so the !! calls below throw if
     * they run outside that window.
     */
    private fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)

    /**
     * Does nothing without a session token; otherwise it reveals the personal block first and then
     * asks the ViewModel for user recommendations. Runs after each successful home load, on login,
     * and after the interest screen returns OK.
     */
    private fun getInterestRecommend() {
        if (SessionManager.hasToken()) {
            initPersonal()
            mViewModel.fetchUserRecommend()
        }
    }


    private fun hideSection() {
        // The null guard lets this run after the view is gone, as from onStop. The click listener
        // is cleared first so the strip cannot be tapped while it fades.
        if (findViewById<View>(ViewIds.llSection) != null) {
            findViewById<LinearLayout>(ViewIds.llSection)!!.setOnClickListener(null)
            val oa = ObjectAnimator.ofFloat(
                findViewById<View>(ViewIds.llSection),
                "alpha",
                1f,
                0f
            )
            // A half-second fade from opaque to transparent; the strip becomes GONE only when the
            // fade ends. The safe call covers a view destroyed during the animation.
            oa.duration = 500
            oa.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<LinearLayout>(ViewIds.llSection)?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            oa.start()
        }
    }

    /**
     * An empty list hides the banner rather than showing an empty carousel. Otherwise the
     * indicator dots get sizes of 2dp and 12dp and sit 10dp above the bottom edge, and a new
     * adapter sized to the screen width replaces the placeholder from initView, with autoplay on.
     */
    private fun initBanner(data: List<BannerBean>) {
        if (data.isEmpty()) {
            findViewById<BannerView>(ViewIds.bannerView)!!.visibility = View.GONE
            return
        }
        findViewById<BannerView>(ViewIds.bannerView)!!.visibility = View.VISIBLE
        findViewById<BannerView>(ViewIds.bannerView)!!.indicateView.setColors(
            -1,
            -1
        )
        findViewById<BannerView>(ViewIds.bannerView)!!.indicateView.setDotSize(
            DensityUtils.dp2px(2f),
            DensityUtils.dp2px(12f)
        )
        val lp = findViewById<BannerView>(ViewIds.bannerView)!!.indicateView.layoutParams as FrameLayout.LayoutParams
        lp.bottomMargin = DensityUtils.dp2px(10f)
        findViewById<BannerView>(ViewIds.bannerView)!!.indicateView.layoutParams = lp
        val sw = DensityUtils.getScreenWidth(mActivity)
        val adapter = MainBannerAdapter(mActivity, data, sw)
        findViewById<BannerView>(ViewIds.bannerView)!!.setAdapterWithAutoPlay(adapter, true)
    }

    /**
     * The first call inflates the stub and wires the set-interest button, which opens the label
     * screen with KEY_TYPE 0 and waits for a result. Later calls only make the already inflated
     * llPersonal visible again.
     */
    private fun initPersonal() {
        // The stub leaves the hierarchy once it has been inflated
        if (findViewById<View>(ViewIds.vsPersonal) != null) {
            findViewById<ViewStub>(ViewIds.vsPersonal)!!.inflate()
            findViewById<TextView>(ViewIds.tvSetInterest)!!.setOnClickListener {
                val intent = Intent(mActivity, InterestLabelActivity::class.java)
                intent.putExtra("KEY_TYPE", 0)
                startActivityForResult(intent, reqInterest)
            }
        } else {
            findViewById<LinearLayout>(ViewIds.llPersonal)!!.visibility = View.VISIBLE
        }
    }

    private fun initRecommendData(recommendDatas: List<HomeModuleBean>) {
        // Builds a new adapter on every call rather than updating the existing one.
        findViewById<RecyclerView>(ViewIds.rvRecommend)!!.adapter = HomeRecommendAdapter(mActivity, recommendDatas)
    }

    /**
     * Works like initPersonal: the first failure inflates the error layout and binds retry to
     * initData, and later failures only unhide flError.
     */
    private fun showErrorView() {
        // The stub leaves the hierarchy once it has been inflated
        if (findViewById<View>(ViewIds.vsError) != null) {
            findViewById<ViewStub>(ViewIds.vsError)!!.inflate()
            findViewById<TextView>(ViewIds.tvRetry)!!.setOnClickListener {
                initData()
            }
        } else {
            findViewById<FrameLayout>(ViewIds.flError)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Resets alpha to 1 so a strip that hideSection left transparent shows again. It then slides
     * in from one screen width to the left over 500 ms, overshooting slightly. The click that
     * opens CourseDetailActivity for b is attached only when the slide ends, and hideSection
     * removes it.
     */
    private fun showSection(b: LastSectionBean) {
        findViewById<TextView>(ViewIds.tvSectionName)!!.text = "继续上次学习的课程${b.name}"
        findViewById<View>(ViewIds.llSection)!!.visibility = View.VISIBLE
        findViewById<View>(ViewIds.llSection)!!.alpha = 1f
        val oa = ObjectAnimator.ofFloat(
            findViewById<View>(ViewIds.llSection),
            "translationX",
            -DensityUtils.getScreenWidth(requireActivity()).toFloat(), 0f
        )
        oa.duration = 500
        oa.interpolator = OvershootInterpolator()
        oa.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                findViewById<LinearLayout>(ViewIds.llSection)?.setOnClickListener {
                    requireActivity().startActivity(CourseDetailActivity.createIntent(b))
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        oa.start()
    }

    override fun getContentView(): Int = ResourceIdsPrimary.fragmentHome

    /**
     * Called by initial setup, pull-to-refresh and the retry button. bean is asserted non-null
     * only when show is true.
     */
    override fun initData() {
        mViewModel.loadHomeData()
        mViewModel.getLastSectionInfo { show, bean ->
            if (show) {
                showSection(bean!!)
            } else {
                hideSection()
            }
        }
    }

    override fun initView() {
        // Moves the top bar below the status bar: a 24px status bar plus 16px of existing top
        // padding gives 24 + 16 - 10 = 30px.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        findViewById<FrameLayout>(ViewIds.flTopBar)!!.setPadding(
            findViewById<FrameLayout>(ViewIds.flTopBar)!!.paddingLeft,
            statusBarHeight + findViewById<FrameLayout>(ViewIds.flTopBar)!!.paddingTop - 10,
            findViewById<FrameLayout>(ViewIds.flTopBar)!!.paddingRight,
            findViewById<FrameLayout>(ViewIds.flTopBar)!!.paddingBottom
        )
        findViewById<TextView>(ViewIds.tvSearch)!!.setOnClickListener {
            startActivity(Intent(mActivity, CourseSearchActivity::class.java))
        }
        findViewById<ImageView>(ViewIds.ivInterest)!!.setOnClickListener {
            val intent = Intent(mActivity, InterestLabelActivity::class.java)
            intent.putExtra("KEY_TYPE", 1)
            startActivity(intent)
        }
        // The spinner starts on so the first load shows progress; the home-data observer turns it
        // off on both success and failure.
        findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh)!!.apply {
            isRefreshing = true
            setColorSchemeColors(
                DensityUtils.getColor(ColorRes.colorPrimary)
            )
            setOnRefreshListener {
                initData()
            }
        }
        // Gives the banner and the recommendation list empty adapters before the first response
        // arrives; initBanner and initRecommendData replace them.
        val datas = ArrayList<BannerBean>()
        val sw = DensityUtils.getScreenWidth(mActivity)
        val adapter = MainBannerAdapter(mActivity, datas, sw)
        findViewById<BannerView>(ViewIds.bannerView)!!.setAdapterWithAutoPlay(adapter, true)
        initRecommendData(ArrayList())
        findViewById<ImageView>(ViewIds.ivCloseSection)!!.setOnClickListener {
            hideSection()
        }
        // Paired with the unregister call in onDestroyView.
        EventBusUtil.register(this)
    }

    override fun initViewModel() {
        // Every home response stops the spinner. On success, an error view that was already
        // inflated is hidden, and the banner, modules and personal recommendations are refreshed;
        // a success with null data changes nothing else. On failure the error view is shown.
        mViewModel.getHomeData().observe(this, Observer {
            findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh)!!.isRefreshing = false
            if (it.isSuccess) {
                if (findViewById<View>(ViewIds.vsError) == null) {
                    findViewById<FrameLayout>(ViewIds.flError)!!.visibility = View.GONE
                }
                it.data?.let { data ->
                    initBanner(data.scroll)
                    initRecommendData(data.modules)
                    getInterestRecommend()
                }
            } else {
                showErrorView()
            }
        })
        // A failed or null result leaves the current interest courses as they are.
        mViewModel.getInterestLabels().observe(this, Observer {
            if (it.isSuccess) {
                val data = it.data
                if (data != null) {
                    findViewById<LinearLayout>(ViewIds.llInterestCourse)!!.removeAllViews()
                    // Item views are reused across refreshes
                    while (mHomeCourseItemCachePool.size < data.size) {
                        mHomeCourseItemCachePool.add(
                            HomeCourseItemView(
                                mActivity
                            )
                        )
                    }
                    // Pool item i is bound to entry i, so 3 labels after an earlier 5 reuse views
                    // 0 to 2 and leave views 3 and 4 detached.
                    for ((i, bean) in data.withIndex()) {
                        val view = mHomeCourseItemCachePool[i]
                        view.bindData(bean)
                        findViewById<LinearLayout>(ViewIds.llInterestCourse)!!.addView(view)
                    }
                }
            }
        })
    }

    /**
     * Delivered on the main thread because it touches views. On logout the personal block is
     * hidden only if the stub was already inflated; if it never was, nothing is on screen to hide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStateChange(event: LoginStateEvent) {
        if (event.isLoggedIn()) {
            getInterestRecommend()
        } else {
            if (findViewById<View>(ViewIds.vsPersonal) == null) {
                findViewById<LinearLayout>(ViewIds.llPersonal)!!.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the screen requested with reqInterest reloads recommendations;
        // the KEY_TYPE 1 launch from the top-bar icon uses startActivity and never reaches this
        // method.
        if (resultCode == Activity.RESULT_OK && requestCode == reqInterest) {
            getInterestRecommend()
        }
    }

    override fun onDestroyView() {
        EventBusUtil.unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Banner autoplay stops while the fragment is out of the foreground and starts again in
        // onResume.
        findViewById<BannerView>(ViewIds.bannerView)!!.pause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<BannerView>(ViewIds.bannerView)!!.start()
    }

    override fun onStop() {
        super.onStop()
        // Fades out the last-section strip each time the fragment stops.
        hideSection()
    }
}
