/*
 * Shows one course, identified by the KEY_ID intent extra, with a video player above a three-page
 * pager of intro, menu and comments. Course detail and menu results arrive through CourseViewModel
 * LiveData observed in observeData, which initView calls, while initData starts the loads.
 * Favorite, buy and share requests go through the MVP presenter. The first successful detail
 * builds the pager once. Later reloads from login, payment or refresh events only relabel buttons
 * and rebind click handlers. A last-watched banner slides in, and HidePlayTimeTask and
 * PlayTimeClickListener reach its private members through the Launcher companion.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.CourseMenuBean
import com.lorrovia.cloud.main.bean.LastSectionBean
import com.lorrovia.cloud.main.bean.SectionBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.main.common.ConfigManager
import com.lorrovia.cloud.main.ui.activity.money.PayConfirmActivity
import com.lorrovia.cloud.main.ui.adapter.MyFragmentAdapter
import com.lorrovia.cloud.main.ui.contract.CourseDetailContract
import com.lorrovia.cloud.main.ui.contract.CourseDetailView
import com.lorrovia.cloud.main.ui.contract.StatusView
import com.lorrovia.cloud.main.ui.contract.VodPlayerContract
import com.lorrovia.cloud.main.ui.dialog.ShareDialog
import com.lorrovia.cloud.main.ui.fragment.course.detail.CourseCommentFragment
import com.lorrovia.cloud.main.ui.fragment.course.detail.CourseIntroFragment
import com.lorrovia.cloud.main.ui.fragment.course.detail.CourseMenuFragment
import com.lorrovia.cloud.module_service.base.base.BaseModuleMvpActivity
import com.lorrovia.cloud.module_service.base.bean.ReqResultBean
import com.lorrovia.cloud.module_service.widget.NoScrollViewPager
import com.dranorix.lib_media.vod.VideoPlayerView
import com.google.android.material.tabs.TabLayout

import com.lorrovia.cloud.main.R
import app.event.CourseRefreshEvent
import app.model.SwitchState
import app.session.SessionManager
import app.event.LoginStateEvent
import app.util.DeviceUtils
import app.util.DialogUtils
import app.util.EventBusUtil
import app.util.ImageUtil
import app.util.DensityUtils
import app.util.TimeFormatter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDetailActivity : BaseModuleMvpActivity<CourseDetailContract.P>(), CourseDetailView, StatusView {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so its
     * LiveData outlives activity recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(CourseViewModel::class.java) }
    /**
     * Carries the delayed banner hides; onDestroy and PlayTimeClickListener clear every pending
     * callback on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null until the first initData binds it to player_view, which is why every use below is a
     * safe call.
     */
    private var vodPresenter: VodPlayerContract.P? = null
    /**
     * Non-null once setupViewPager has run; setupViewPager and getCourseDetailError read it as the
     * sign that content is already on screen.
     */
    private var pagerAdapter: MyFragmentAdapter? = null
    /**
     * Kept so that onReleased can cancel a dialog that is still showing.
     */
    private var shareDialog: ShareDialog? = null

    override fun getLayoutId() = R.layout.activity_course_detail

    override fun getPresenterClass(): Class<CourseDetailContract.P> = CourseDetailContract.P::class.java

    override fun isImmersiveStatusBar() = false

    /**
     * Also the retry action of back_to_buy_btn. A retry reuses the VodPlayerContract.P already
     * bound to the player view.
     */
    override fun initData() {
        val presenter = vodPresenter ?: VodPlayerContract.P().apply {
            attachView(this@CourseDetailActivity)
            initPlayer(this@CourseDetailActivity.findViewById<VideoPlayerView>(R.id.player_view))
        }
        vodPresenter = presenter

        // KEY_ID is required; a missing extra throws here.
        val id = intent.getStringExtra("KEY_ID")!!
        this.presenter.clearCourseCache(id)
        // The detail result comes back through courseDetailLiveData to onCourseDetailLoaded.
        viewModel.loadCourseDetail(id)
        viewModel.loadCourseVideo(id)
    }

    /**
     * Clearing the listener means a hidden banner can no longer seek the player.
     */
    private fun hidePlayTime() {
        findViewById<LinearLayout>(R.id.sec_progress_container).visibility = View.GONE
        findViewById<TextView>(R.id.continue_play_tv).setOnClickListener(null)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun showNetworkError() {
        findViewById<LinearLayout>(R.id.error_lay).visibility = View.GONE
        val constraints = findViewById<FrameLayout>(R.id.fl_player)
        val clp = constraints.layoutParams
        clp.height = ViewGroup.LayoutParams.MATCH_PARENT
        clp.width = ViewGroup.LayoutParams.MATCH_PARENT
        constraints.layoutParams = clp
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun showEmpty() {
        val constraints = findViewById<FrameLayout>(R.id.fl_player)
        val clp = constraints.layoutParams
        clp.height = DensityUtils.getDimension(R.dimen.player_height).toInt()
        clp.width = ViewGroup.LayoutParams.MATCH_PARENT
        constraints.layoutParams = clp
        findViewById<LinearLayout>(R.id.error_lay).visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initView() {
        findViewById<FrameLayout>(R.id.fl_player).apply {
            val clp = layoutParams
            clp.width = DensityUtils.getScreenWidth(this@CourseDetailActivity)
            // The player area keeps a 5:3 shape from the screen width: 1080 px wide gives 648 px
            // high.
            clp.height = (clp.width * 0.6f).toInt()
            layoutParams = clp
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(::onBackClick)
        findViewById<ImageView>(R.id.iv_start).setOnClickListener(::onPlayClick)
        findViewById<ImageView>(R.id.close_iv).setOnClickListener(::onPlayTimeCloseClick)
        // Enables the @Subscribe handlers below for login, payment, refresh and section-progress
        // events.
        EventBusUtil.register(this)
        observeData()
    }

    override fun showContent() {
        findViewById<VideoPlayerView>(R.id.player_view).visibility = View.VISIBLE
    }

    override fun showShareDialog(shareInfoBean: ShareInfoBean) {
        // Each call replaces the field. The width ratio is applied after show(), and 1F makes the
        // dialog full width.
        shareDialog = ShareDialog(this).apply {
            setShareInfo(shareInfoBean)
            show()
            DialogUtils.setWidthRatio(this@CourseDetailActivity, this, 1F)
        }
    }

    override fun addFavoriteSuccess() {
        showToast(getString(R.string.favorite_success))
        // The view model flag and the heart icon are set together so they agree.
        viewModel.updateHasFavorite(true)
        findViewById<TextView>(R.id.tv_love).isSelected = true
    }

    override fun cancelFavoriteSuccess() {
        showToast(getString(R.string.cancel_favorite_success))
        viewModel.updateHasFavorite(false)
        findViewById<TextView>(R.id.tv_love).isSelected = false
    }

    override fun buySuccess() {
        showToast(getString(R.string.buy_success))
        // Relabels from the cached detail: free courses get start_learn and paid ones
        // continue_learn, the same labels showCourseDetail gives a bought course. Without a loaded
        // detail the label is left as it is.
        viewModel.courseDetailLiveData.value?.data?.let {
            findViewById<TextView>(R.id.tv_buy).text =
                if (it.isFree) getString(R.string.start_learn) else getString(R.string.continue_learn)
        }
        viewModel.updateHasBuy(true)
    }

    override fun toPay(orderId: String) {
        // Returns without opening the payment screen if no detail has loaded, because
        // PayConfirmActivity is given the course data along with the order id.
        val data = viewModel.courseDetailLiveData.value?.data ?: return
        PayConfirmActivity.start(
            this,
            orderId,
            data
        )
    }

    override fun showCourseDetail(bean: CourseDetailBean) {
        // Runs on every successful detail emission, so every step must be repeatable. Labels: free
        // and bought gives start_learn, free and not bought gives free_study, paid and bought
        // gives continue_learn, paid and not bought gives join_now.
        if (bean.isFree) {
            if (bean.hasBuy) {
                findViewById<ImageView>(R.id.iv_start).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_buy).setText(R.string.start_learn)
            } else {
                findViewById<TextView>(R.id.tv_buy).setText(R.string.free_study)
            }
        } else {
            if (bean.hasBuy) {
                findViewById<TextView>(R.id.tv_buy).setText(R.string.continue_learn)
            } else {
                findViewById<TextView>(R.id.tv_buy).setText(R.string.join_now)
            }
        }

        // the error stub is gone once it has been inflated
        if (findViewById<ViewStub?>(R.id.course_detail_error_vs) == null) findViewById<FrameLayout>(R.id.course_detail_error_lay).visibility =
            View.GONE

        findViewById<ImageView>(R.id.iv_start).visibility = View.VISIBLE
        // findViewById returns null for a stub once it is inflated, so the content inflates only
        // on the first call.
        findViewById<ViewStub?>(R.id.course_detail_ct_vs)?.inflate()
        // Builds the fragments on the first successful detail emission; reloads after login or
        // refresh reach them through the view model.
        setupViewPager(bean)
        ImageUtil.loadImage(findViewById<ImageView>(R.id.iv_voucher), bean.cover_pic)
        findViewById<TextView>(R.id.tv_love).run {
            isSelected = bean.hasFavorite
            // The listeners capture this bean, and each new emission rebinds them with its latest
            // flags.
            setOnClickListener { onFavoriteClick(bean, it) }
        }
        findViewById<ImageView>(R.id.iv_share).setOnClickListener { onShareClick(bean, it) }
        findViewById<TextView>(R.id.tv_buy).setOnClickListener { onBuyClick(bean, it) }
        // Set when the activity is opened through createIntent. The last section goes to the menu
        // through the view model and the pager jumps to the menu page. The extra is then removed
        // so later reloads do not jump again.
        intent.getParcelableExtra<LastSectionBean>(KEY_SECTION)?.let {
            viewModel.lastSectionLiveData.postValue(it)
            findViewById<NoScrollViewPager>(R.id.content_vp).setCurrentItem(1, true)
            intent.removeExtra(KEY_SECTION)
        }
    }

    override fun getCourseDetailError() {
        // The error page appears only while no content has been built, so a failed reload after
        // that leaves the loaded page in place.
        if (pagerAdapter == null) {
            findViewById<ViewStub?>(R.id.course_detail_error_vs)?.inflate()
            // Retrying reruns initData, which clears the course cache and restarts both loads.
            findViewById<TextView?>(R.id.back_to_buy_btn)?.setOnClickListener { initData() }
        }
    }

    fun playSection(sectionBean: SectionBean) {
        // Before the section goes to the player, the cover is cleared and the start button hidden.
        findViewById<ImageView>(R.id.iv_voucher).setImageBitmap(null)
        findViewById<ImageView>(R.id.iv_start).visibility = View.GONE
        vodPresenter?.playSection(sectionBean)
    }

    override fun onBackPressed() {
        // In landscape, back leaves full screen (setLandscape(false) turns the controller back to
        // portrait) and keeps the activity open. Only portrait back leaves the screen.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            vodPresenter?.setLandscape(false)
        } else
            super.onBackPressed()
    }

    private fun setupViewPager(bean: CourseDetailBean) {
        // The pager finds its first fragments by tag on every later adapter, so new ones would
        // never be attached and getItem(1) would miss the menu shown.
        if (pagerAdapter != null) return
        // All three fragments share this one Bundle holding the course.
        val bundle = Bundle().apply {
            putParcelable("KEY_DATA", bean)
        }
        val fragmentList = arrayListOf<Fragment>(CourseIntroFragment(), CourseMenuFragment(), CourseCommentFragment())
        fragmentList[0].arguments = bundle
        fragmentList[1].arguments = bundle
        fragmentList[2].arguments = bundle
        pagerAdapter = MyFragmentAdapter(
            supportFragmentManager,
            fragmentList,
            DensityUtils.getStringArray(R.array.main_course_pager_title)
        )
        findViewById<NoScrollViewPager>(R.id.content_vp).run {
            // With three pages, a limit of 3 keeps every page attached, so the menu at index 1
            // stays added while other tabs are shown.
            offscreenPageLimit = 3
            currentItem = 0
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                override fun onPageSelected(i: Int) {
                    // Keeps the selected tab in step with swipes.
                    this@CourseDetailActivity.findViewById<TabLayout>(R.id.indicator).getTabAt(i)?.select()
                }

                override fun onPageScrollStateChanged(i: Int) {}
            })
        }
        findViewById<TabLayout>(R.id.indicator).setupWithViewPager(
            findViewById<NoScrollViewPager>(R.id.content_vp),
            true
        )
    }

    private fun saveProgress() {
        // Reports the section the player holds together with its current position.
        vodPresenter?.let { viewModel.reportProgress(it.section, it.getCurrentPosition()) }
    }

    private fun enterDownloadMode() {
        // The first entry inflates the download stub and wires its two buttons. Later entries only
        // show download_op_lay again, which onExitDownloadClick hides.
        if (findViewById<ViewStub?>(R.id.course_detail_download_vs) != null) {
            findViewById<ViewStub>(R.id.course_detail_download_vs).inflate()
            findViewById<TextView>(R.id.cancel_download_tv).setOnClickListener(::onExitDownloadClick)
            findViewById<TextView>(R.id.download_all_tv).setOnClickListener(::onDownloadAllClick)
        } else {
            findViewById<RelativeLayout>(R.id.download_op_lay).visibility = View.VISIBLE
        }
        findViewById<NoScrollViewPager>(R.id.content_vp).setScrollable(false)
        // INVISIBLE keeps the tab row's space, and selecting tab 1 moves the pager to the menu
        // while paging is locked.
        findViewById<TabLayout>(R.id.indicator).visibility = View.INVISIBLE
        findViewById<TabLayout>(R.id.indicator).getTabAt(1)?.select()
        // The menu's onDownloadMode returns the text for the selection count. If the menu fragment
        // is not added, the count is left unchanged.
        pagerAdapter?.getItem(1)?.takeIf { it.isAdded && it is CourseMenuFragment }?.takeIf { it.isAdded }
            ?.let {
                findViewById<TextView>(R.id.video_select_num_tv).text = (it as CourseMenuFragment).onDownloadMode()
            }
    }

    /**
     * 退出下载模式
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onExitDownloadClick(view: View) {
        // Undoes enterDownloadMode: the tabs return, paging is re-enabled, the operation bar is
        // hidden and the menu leaves download mode.
        findViewById<TabLayout>(R.id.indicator).visibility = View.VISIBLE
        findViewById<NoScrollViewPager>(R.id.content_vp).setScrollable(true)
        findViewById<RelativeLayout>(R.id.download_op_lay).visibility = View.GONE
        pagerAdapter?.getItem(1)?.takeIf { it.isAdded && it is CourseMenuFragment }?.takeIf { it.isAdded }
            ?.let { (it as CourseMenuFragment).quitDownloadMode() }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDownloadAllClick(view: View) {
        // The click is ignored while the menu fragment is not added.
        pagerAdapter?.getItem(1)?.takeIf { it.isAdded && it is CourseMenuFragment }?.takeIf { it.isAdded }
            ?.let { (it as CourseMenuFragment).downloadAll() }
    }

    /**
     * 显示上次播放时间
     */
    private fun showPlayTime(time: Int) {
        findViewById<TextView>(R.id.time_tv).text = "上次看到 ${TimeFormatter.formatPlayTime(time)}"
        findViewById<LinearLayout>(R.id.sec_progress_container).visibility = View.VISIBLE
        // The banner slides in from 200 dp left of its resting place to 0 over 500 ms.
        val animator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(R.id.sec_progress_container),
            "translationX",
            -DensityUtils.dp2px(200F).toFloat(),
            0F
        )
        animator.duration = 500
        animator.start()
        // Adding the listener after start() still catches the end, which fires later on the main
        // thread.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // After the slide-in the banner hides itself 5000 ms later unless continue is
                // tapped first. Each call posts its own hide task.
                mainHandler.postDelayed(HidePlayTimeTask(this@CourseDetailActivity), 5000)
                findViewById<TextView>(R.id.continue_play_tv)?.setOnClickListener(PlayTimeClickListener(this@CourseDetailActivity, time))
            }

            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}

        })
    }

    private fun observeData() {
        // Bound to this activity's lifecycle, so emissions are delivered only while it is started.
        viewModel.courseDetailLiveData.observe(this) { onCourseDetailLoaded(it) }
        viewModel.courseMenuLiveData.observe(this) { onMenuLoaded(it) }
    }

    private fun onCourseDetailLoaded(bean: ReqResultBean<CourseDetailBean>) {
        if (bean.isSuccess) {
            // A successful result is expected to carry data; null data throws here.
            showCourseDetail(bean.data!!)
        } else {
            getCourseDetailError()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onMenuLoaded(bean: CourseMenuBean) {
        // The download button gets its listener only once a menu has loaded, so download mode
        // cannot open before then.
        findViewById<TextView>(R.id.download_tv).setOnClickListener { onDownloadModeClick(it) }
    }

    /**
     * 播放第一节视频
     */
    private fun playFirstVideo() {
        // The checks run in order: detail loaded, course bought (with a toast that depends on free
        // or paid), videos present (toast), then the network. Example: a bought course on mobile
        // data with allowMobilePlay false shows the trial prompt and plays nothing until
        // onTrialConfirmClick.
        val data = viewModel.courseDetailLiveData.value?.data ?: return
        if (!data.hasBuy) {
            if (data.isFree) {
                showToast(getString(R.string.study_first))
            } else {
                showToast(getString(R.string.join_first))
            }
            return
        }
        if (data.videos == null || data.videos!!.isEmpty()) {
            showToast(getString(R.string.non_existent_chapters))
            return
        }
        if (!ConfigManager.allowMobilePlay && !DeviceUtils.isWifi(this)) {
            // On later calls the stub is already gone, and the existing play_lay is found and
            // rebound.
            findViewById<ViewStub?>(R.id.course_detail_trial_vs)?.inflate()
            findViewById<LinearLayout>(R.id.play_lay).setOnClickListener { onTrialConfirmClick(it) }
            return
        }
        findViewById<ImageView>(R.id.iv_voucher).setImageBitmap(null)
        // From here on, a missing first section or file_id returns without a toast, after the
        // cover has already been cleared.
        if (data.videos?.isEmpty() != false) return
        val video = data.videos?.get(0) ?: return
        val vid = video.id!!
        if (video.sections?.isEmpty() != false) return
        val section = video.sections?.get(0) ?: return
        val sid = section.id
        if (section.video == null || section.video!!.file_id.isNullOrEmpty()) {
            return
        }
        findViewById<ImageView>(R.id.iv_start).visibility = View.GONE
        // Plays, moves to the menu page, then tells the menu which section and video are playing,
        // provided the fragment is added.
        vodPresenter?.playSection(section)
        findViewById<NoScrollViewPager>(R.id.content_vp).setCurrentItem(1, true)
        (pagerAdapter?.getItem(1)?.takeIf { it.isAdded && it is CourseMenuFragment } ?: return).run {
            (this as CourseMenuFragment).onPlaySection(sid, vid)
        }
    }

    /**
     * 确认后继续播放
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onTrialConfirmClick(view: View) {
        findViewById<LinearLayout>(R.id.play_confirm_lay).visibility = View.GONE
        // Setting the flag before the retry lets playFirstVideo pass the network check. The flag
        // lives in ConfigManager, not in this activity.
        ConfigManager.allowMobilePlay = true
        playFirstVideo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 32 counts as a completed purchase only when order_info is true.
        if (requestCode == 32 && resultCode == RESULT_OK && data?.getBooleanExtra("order_info", false) == true) {
            buySuccess()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Drops pending banner hides so that none run against a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null)
        EventBusUtil.unregister(this)
        super.onDestroy()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) = onBackPressed()

    @Suppress("UNUSED_PARAMETER")
    private fun onPlayClick(view: View) = playFirstVideo()

    @Suppress("UNUSED_PARAMETER")
    private fun onPlayTimeCloseClick(view: View) = hidePlayTime()

    /**
     * 下载模式
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDownloadModeClick(view: View) {
        // Download mode opens only when ensureLogin returns true.
        if (SessionManager.ensureLogin(this)) enterDownloadMode()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFavoriteClick(bean: CourseDetailBean, view: View) {
        if (SessionManager.ensureLogin(this)) {
            // Toggles according to the bean's own hasFavorite flag, which is refreshed whenever
            // showCourseDetail rebinds this listener.
            if (bean.hasFavorite) presenter.cancelFavorite(bean.id) else presenter.addFavorite(bean.id)
        }
    }

    /**
     * 分享
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onShareClick(bean: CourseDetailBean, view: View) = presenter?.loadShareInfo(bean.id)

    /**
     * 购买/开始学习
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBuyClick(
        bean: CourseDetailBean, view: View
    ) {
        // Free and paid courses take the same path: a bought course gets the has_buy_or_selected
        // toast, otherwise the presenter starts buyCourse.
        if (SessionManager.ensureLogin(this)) {
            if (bean.isFree) {
                if (bean.hasBuy) showToast(DensityUtils.getString(R.string.has_buy_or_selected))
                else presenter.buyCourse(bean)
            } else {
                if (bean.hasBuy) showToast(DensityUtils.getString(R.string.has_buy_or_selected))
                else presenter.buyCourse(bean)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // When the activity comes back after onStop, the player is paused.
        vodPresenter?.pausePlayer()
    }

    override fun onStop() {
        super.onStop()
        // The player is stopped before the progress is saved, so the reported position is the one
        // at stop.
        vodPresenter?.stopPlayer()
        saveProgress()
    }

    override fun onReleased() {
        EventBusUtil.unregister(this)
        // Cancels a share dialog that is still showing, then detaches the player presenter from
        // this view.
        shareDialog?.cancel()
        vodPresenter?.detachView()
    }

    /**
     * 刷新学习状态，登录状态变化
     */
    @Subscribe
    fun loginStateChange(event: LoginStateEvent) {
        // Only a successful login triggers a reload, through the view model.
        if (event.isLoggedIn()) {
            val id = intent.getStringExtra("KEY_ID")!!
            viewModel.loadCourseDetail(id)
        }
    }

    /**
     * 支付成功之后重新获取数据
     */
    @Subscribe
    fun paySuccess(event: SwitchState) {
        // A disabled SwitchState is ignored; an enabled one reloads the detail, and the reload
        // relabels the buy button.
        if (event.isEnabled) {
            viewModel.loadCourseDetail(intent.getStringExtra("KEY_ID")!!)
        }
    }

    /**
     * 重新获取课程详情
     */
    @Subscribe
    fun refreshData(event: CourseRefreshEvent) {
        // Reloads on every CourseRefreshEvent, with no condition.
        viewModel.loadCourseDetail(intent.getStringExtra("KEY_ID")!!)
    }

    /**
     * Delivered on the main thread, while the other subscribers here use EventBus's default
     * posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getProgress(event: SectionHolder) {
        val fileId = event.section.video?.file_id
        // A section without a video passes a null fileId to the view model.
        viewModel.loadSectionProgress(event.section.course_id, fileId) { showPlayTime(it) }
    }

    /**
     * Exposes the private banner, handler and player members to HidePlayTimeTask and
     * PlayTimeClickListener in this package.
     */
    companion object Launcher {

        private const val KEY_SECTION = "SEC"

        /**
         * Built with DensityUtils.getContext(). KEY_ID is read back by initData and the event
         * handlers, and KEY_SECTION by showCourseDetail.
         */
        fun createIntent(bean: LastSectionBean) = Intent(
            DensityUtils.getContext(), CourseDetailActivity::class.java
        ).apply {
            putExtra("KEY_ID", bean.courseId)
            putExtra(KEY_SECTION, bean)
        }

        fun showLastWatchedTime(self: CourseDetailActivity, timeInSecs: Int) = self.showPlayTime(timeInSecs)

        fun hidePlayTimeOf(self: CourseDetailActivity) = self.hidePlayTime()

        fun getMainHandler(self: CourseDetailActivity) = self.mainHandler

        fun getPlayer(self: CourseDetailActivity) = self.vodPresenter
    }
}
