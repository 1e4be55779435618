/*
 * Shows one live session, chosen by the KEY_ID extra, and switches the page between three layouts:
 * not started, started and finished. The page holds a cover with a buy or notify button, a live or
 * playback player, a danmaku layer and pager tabs. initView registers the observers, and then
 * loadDetail asks detailViewModel for the detail. Each successful detail goes through
 * renderDetailAndTabs, which renders the status, joins the chat room and rebuilds the tabs when
 * the purchase flag changes. Player presenters built from ViewStubs call back into the overridden
 * view methods to control fullscreen, danmaku and retries. EventBus handlers, registered in
 * onCreate and removed in onDestroy, refresh the page on login, gate the back key, jump tabs and
 * update viewer counts.
 */
package com.lorrovia.cloud.main.module.live.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.lorrovia.cloud.main.bean.LiveCommunicateBean
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.LotteryBean
import com.lorrovia.cloud.main.common.ConfigManager
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel
import com.lorrovia.cloud.main.module.live.dialog.LiveInvitedDialogFragment
import com.lorrovia.cloud.main.module.live.dialog.SendGiftDialog
import com.lorrovia.cloud.main.module.live.dialog.ShareDialog
import com.lorrovia.cloud.main.module.live.fragment.LiveAnswerFragment2
import com.lorrovia.cloud.main.module.live.fragment.LiveBoundsFragment
import com.lorrovia.cloud.main.module.live.fragment.LiveCommunicateFragment2
import com.lorrovia.cloud.main.module.live.fragment.LiveGiftParentFragment
import com.lorrovia.cloud.main.module.live.fragment.LiveGiftRankFragment
import com.lorrovia.cloud.main.module.live.fragment.LiveIntroFragment
import com.lorrovia.cloud.main.module.live.fragment.LiveInvitedFragment
import com.lorrovia.cloud.main.module.live.model.LiveCursor
import com.lorrovia.cloud.main.module.live.model.LiveHandle
import com.lorrovia.cloud.main.module.live.model.LiveMarker
import com.lorrovia.cloud.main.module.live.model.LiveRef
import com.lorrovia.cloud.main.module.live.model.ToggleState
import com.lorrovia.cloud.main.ui.activity.course.CourseEmptyStub
import com.lorrovia.cloud.main.ui.activity.money.PayConfirmActivity
import com.lorrovia.cloud.main.ui.contract.LivePlayerContract
import com.lorrovia.cloud.main.ui.contract.PageStateView
import com.lorrovia.cloud.main.ui.contract.StatusView
import com.lorrovia.cloud.main.ui.contract.VodPlayerContract
import com.lorrovia.cloud.main.ui.dialog.LiveLotteryIntroDialog
import com.lorrovia.cloud.main.ui.dialog.LiveLotteryResultDialog
import com.lorrovia.cloud.main.ui.dialog.QrCodeDialog
import com.lorrovia.cloud.main.ui.live.LiveSocketClient
import com.lorrovia.cloud.main.ui.lottery.LotteryView
import com.lorrovia.cloud.main.ui.model.LiveCommunicateViewModel
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity2
import master.flame.danmaku.ui.widget.DanmakuView
import com.dranorix.lib_media.live.LiveVideoPlayerView
import com.dranorix.lib_media.vod.VideoPlayerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.util.DateFormatter
import app.util.DensityUtils
import app.util.DialogUtils
import app.util.EventBusUtil
import app.util.ImageUtil
import app.util.DeviceUtils
import app.util.TimeUtils
import app.util.ToastUtils
import com.lorrovia.cloud.main.R
import app.session.DanmakuBuilder
import app.session.SessionManager
import app.event.LoginStateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is passed to both player presenters through attachView, so the overridden
 * StatusView and PageStateView methods below are the callbacks those presenters can reach.
 */
class LiveDetail2Activity : BaseModuleActivity2(), StatusView, PageStateView {

    /**
     * 打开直播间的来源 (Intent传递)
     */
    private val sourceFrom by lazy { intent.getStringExtra("SOURCE_FROM")!! }

    /**
     * Activity-scoped chat model: its newMessages feed the danmaku, joinLive and reJoin enter the
     * room, and sendComment posts text from the player.
     */
    private val communicateViewModel by lazy { ViewModelProvider(this)[LiveCommunicateViewModel::class.java] }

    /**
     * Activity-scoped detail model: liveId is assigned in onCreate, every successful
     * detailLiveData value re-renders the page, and countLiveData carries a one-shot tab index.
     */
    private val detailViewModel by lazy { ViewModelProvider(this)[LiveDetailViewModel::class.java] }

    /**
     * 是否需要刷新
     */
    private var needsReload = false

    /**
     * 屏蔽回退键
     */
    private var backPressBlocked = false

    /**
     * 是否已开始播放（开始后不再刷新状态栏）
     */
    private var statusHandled = false

    /**
     * 直播id(Intent传递)
     */
    private val liveId by lazy { intent.getStringExtra("KEY_ID")!! }

    /**
     * 弹幕
     */
    private var danmakuContext: master.flame.danmaku.danmaku.model.android.DanmakuContext? = null//弹幕的上下文配置
    /**
     * Both stay null until initDanmu runs; sendDanmus checks danmakuContext and drops messages
     * before then.
     */
    private var danmakuParser: master.flame.danmaku.danmaku.parser.BaseDanmakuParser? = null//解析器

    /**
     * Called from showContent, possibly more than once. The setup runs only when the danmaku view
     * exists and its isPrepared() check is false.
     */
    private fun initDanmu() {
        val danmakuView = findViewById<DanmakuView>(R.id.danmaku)
        if (danmakuView != null && !danmakuView.isPrepared()) {
            danmakuContext = DanmakuBuilder.createDanmakuContext()
            danmakuParser = DanmakuBuilder.createDanmakuFactory()
            //设置弹幕状态回调
            findViewById<DanmakuView>(R.id.danmaku).setCallback(object : master.flame.danmaku.controller.DrawHandler.Callback {
                override fun danmakuShown(danmaku: master.flame.danmaku.danmaku.model.BaseDanmaku?) {

                }

                override fun updateTimer(timer: master.flame.danmaku.danmaku.model.DanmakuTimer?) {

                }

                // start() is deferred until the view reports that preparation has finished, so
                // drawing begins only with the parser and context loaded.
                override fun prepared() {
                    findViewById<DanmakuView>(R.id.danmaku).start()
                }

                override fun drawingFinished() {
                }
            }
            )
            // The drawing cache is enabled after prepare has been issued; the start itself happens
            // in the prepared() callback above.
            findViewById<DanmakuView>(R.id.danmaku).prepare(danmakuParser, danmakuContext)
            findViewById<DanmakuView>(R.id.danmaku).enableDanmakuDrawingCache(true)
            // Chat batches begin feeding the danmaku one second after setup; because the coroutine
            // is tied to the activity lifecycle, it is cancelled if the activity is destroyed
            // within that second.
            lifecycleScope.launch {
                delay(1000)
                communicateViewModel.newMessages
                    .observe(this@LiveDetail2Activity) { sendDanmus(it) }
            }
        }
    }

    //加载详情数据
    private fun loadDetail() {
        showLoading3()
        // The lambda dismisses the loader and shows the error page. A ViewStub inflates only once,
        // so on later failures findViewById returns null, and the retry button wired the first
        // time (which calls loadDetail again) is reused.
        detailViewModel.getDetail {
            dismissLoading()
            val viewStub = findViewById<ViewStub>(R.id.vs_page_error)
            if (viewStub != null) {
                viewStub.inflate()
                findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadDetail() }
            }

        }
    }


    /**
     * Null until initLivePlayer runs; the lifecycle methods use ?. so pause, resume and detach do
     * nothing while no live player exists.
     */
    private var livePlayerPresenter: LivePlayerContract.P? = null

    /**
     * Null until initVodPlayer runs for a bought, finished session with a playback file.
     */
    private var vodPlayerPresenter: VodPlayerContract.P? = null

    //初始化播放器
    private fun initLivePlayer() {
        // showStartedState runs on every started detail, so this null check keeps the presenter,
        // the stub inflation and initPlayer to a single run.
        if (livePlayerPresenter == null) {
            livePlayerPresenter = LivePlayerContract.P()
            livePlayerPresenter!!.attachView(this)
            // Safe call: the stub is removed from the hierarchy after inflating, and livePlayer is
            // the view it produced.
            val viewStub = findViewById<ViewStub>(R.id.vs_live_player)
            viewStub?.inflate()
            val playerView = findViewById<LiveVideoPlayerView>(R.id.livePlayer)
            livePlayerPresenter!!.initPlayer(playerView)
        }
    }

    /**
     * Kept so the next rebuild and onDestroy can detach the mediator from the TabLayout.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Read by toInvitePage to find a tab's position by its title.
     */
    private var tabItems: List<TabItem>? = null
    /**
     * Starts null, so the first detail always builds tabs, because detail.hasBuy is true or false
     * and never equals null.
     */
    private var hasBuy: Boolean? = null
    private fun setupTabs(detail: LiveDetailBean) {
        // The tabs are rebuilt only when the purchase flag flips. For example, false then false
        // returns early, and false then true rebuilds. A change in status, fissionStatus,
        // rewardStatus or lotteryStatus alone keeps the current tabs.
        if (detail.hasBuy == hasBuy) {
            return
        }
        hasBuy = detail.hasBuy
        // Tab order: chat comes first, and only when the session is bought, started and
        // danmuToggle is not false (null counts as on). Then come 简介 and 问答区, an optional 邀请榜, and
        // at most one 贡献榜 variant.
        val tabItems = mutableListOf<TabItem>()
        //聊天条件（是否买过，直播状态，是否开启弹幕）
        if (detail.hasBuy && detail.status == "started" && detail.danmuToggle != false) {
            tabItems.add(TabItem(LiveCommunicateFragment2::class.java, "聊天"))
        }
        tabItems.add(TabItem(LiveIntroFragment::class.java, "简介"))
        tabItems.add(TabItem(LiveAnswerFragment2::class.java, "问答区"))
        if (detail.fissionStatus) {
            //邀请榜单显示条件详情返回是否显示分销
            tabItems.add(TabItem(LiveInvitedFragment::class.java, "邀请榜"))
        }
        // Picks the 贡献榜 fragment only when the status is not un_start. Reward plus lottery gives
        // LiveGiftParentFragment, reward alone gives LiveGiftRankFragment, and lottery alone gives
        // LiveBoundsFragment. For example, rewardStatus true, lotteryStatus false and status
        // "started" gives LiveGiftRankFragment.
        if (detail.rewardStatus && detail.lotteryStatus && detail.status != "un_start") {
            tabItems.add(TabItem(LiveGiftParentFragment::class.java, "贡献榜"))
        } else if (detail.status != "un_start" && detail.rewardStatus) {
            tabItems.add(TabItem(LiveGiftRankFragment::class.java, "贡献榜"))
        } else if (detail.status != "un_start" && detail.lotteryStatus) {
            tabItems.add(TabItem(LiveBoundsFragment::class.java, "贡献榜"))
        }
        this.tabItems = tabItems
        // A new adapter is built on each rebuild. Fragments are made by reflection with
        // newInstance, so each tab class needs a public no-argument constructor and receives no
        // arguments.
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabItems.size
            override fun createFragment(position: Int): Fragment {
                return tabItems[position].fragmentClass.newInstance() as Fragment
            }
        }
        val viewPager2 = findViewById<ViewPager2>(R.id.vp_live)
        viewPager2.adapter = adapter
        // Turns swiping back on; initView turns it off until the tabs exist.
        viewPager2.isUserInputEnabled = true
        // The previous mediator is detached before a new one is attached to the same TabLayout and
        // ViewPager2.
        tabMediator?.detach()
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager2
        ) { tab, position ->
            tab.text = tabItems[position].title
        }
        tabLayoutMediator.attach()
        tabMediator = tabLayoutMediator
    }

    /**
     * Built at most once. Playback waits for iv_play, which calls startPlayback, and startPlayback
     * then requests the play info.
     */
    private fun initVodPlayer() {
        if (vodPlayerPresenter == null) {
            vodPlayerPresenter = VodPlayerContract.P()
            vodPlayerPresenter!!.attachView(this)
            val viewStub = findViewById<ViewStub>(R.id.vs_vod_paly)
            viewStub?.inflate()
            val playerView = findViewById<VideoPlayerView>(R.id.vodPlayer)
            vodPlayerPresenter!!.initPlayer(playerView)
        }
    }

    //展示购买按钮
    private fun showBuyButton() {
        // The click goes to joinLive, which checks the loaded detail and the login before buying.
        findViewById<TextView>(R.id.tv_detail_buy).text = getString(R.string.buy)
        findViewById<TextView>(R.id.tv_detail_buy).setOnClickListener {
            joinLive(it)
        }
    }

    //购买成功后调用
    private fun buySuccess() {
        // The refreshed detail goes through the detailLiveData observer, which re-renders the page
        // and rebuilds the tabs now that hasBuy has changed.
        showToast(getString(R.string.buy_success))
        detailViewModel.getDetail()
    }


    //关注
    @Keep
    private fun changeFollowStatus(view: View) {
        // Proceeds only when ensureLogin returns true. The callback's boolean selects the toast:
        // true gives the subscribed message, false gives the cancelled message.
        if (SessionManager.ensureLogin(this)) {
            detailViewModel.changeFollowStatus {
                if (it) {
                    ToastUtils.show(getString(R.string.sub_success))
                } else {
                    ToastUtils.show(getString(R.string.cancel_success))
                }
            }
        }
    }


    //渲染未开始状态的直播信息
    @SuppressLint("SetTextI18n")
    private fun renderDetail(it: LiveDetailBean) {
        // Renders any status other than started or finished, such as un_start. It shows the
        // formatted start time, the cover and the lottery banner, plus a buy, notify or
        // already-notified button.
        findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
        val date = TimeUtils.parseToMillis(it.start_at)
        val dateString = DateFormatter.format(date, DateFormatter.Type.TYPE_8)
        findViewById<TextView>(R.id.tv_time).text = "${getString(R.string.start_text)}\n$dateString"
        findViewById<Group>(R.id.group_live_info).visibility = View.VISIBLE
        // Three cases: bought with notification opened shows a plain label with no click; bought
        // without it shows the open button; not bought shows the buy button.
        if (it.hasBuy) {
            if (it.hasOpenNotify) {
                findViewById<TextView>(R.id.tv_detail_buy).background = null
                findViewById<TextView>(R.id.tv_detail_buy).setOnClickListener(null)
                findViewById<TextView>(R.id.tv_detail_buy).text = getString(R.string.opened)
            } else {
                findViewById<TextView>(R.id.tv_detail_buy).text = getString(R.string.open)
                findViewById<TextView>(R.id.tv_detail_buy).setOnClickListener {
                    showLoading3()
                    // On success with a non-empty url, a QR dialog is built and shown, and the
                    // loader is hidden before showing. On success with an empty url, the loader is
                    // only hidden. On failure, an error toast appears. data!! assumes the data is
                    // non-null whenever isSuccess is true.
                    detailViewModel.openWxAlert() { isSuccess, data ->
                        if (isSuccess) {
                            if (!TextUtils.isEmpty(data!!.url)) {
                                val dialog = QrCodeDialog(this)
                                dialog.createQrCode(data)
                                hideLoading()
                                dialog.show()
                            } else {
                                hideLoading()
                            }
                        } else {
                            hideLoading()
                            ToastUtils.show(getString(R.string.toast_submit_comment_error))
                        }
                    }
                }
            }
        } else {
            showBuyButton()
        }
        findViewById<ImageView>(R.id.ivShadow).visibility = View.VISIBLE
        //封面
        ImageUtil.loadUrl(findViewById<ImageView>(R.id.iv_cover), it.cover_pic)
        findViewById<LinearLayout>(R.id.bgAward).visibility = View.VISIBLE
        // lotteryRound 3 shows the banner with the text for three rounds, and 0 hides the banner
        // that the line above just made visible.
        if (it.lotteryRound != 0) {
            findViewById<TextView>(R.id.tv_huifu).text = "本次直播有${it.lotteryRound}轮抽奖，快报名直播吧"
            findViewById<LinearLayout>(R.id.bgAward).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.bgAward).visibility = View.GONE
        }

    }

    /**
     * Buyers get the player straight away: the info group is hidden, the live player is built
     * once, and startPlayback runs. Others see the cover, an in-progress label with the live icon,
     * the buy button and the lottery banner.
     */
    private fun showStartedState(it: LiveDetailBean) {
        findViewById<FrameLayout>(R.id.fl_video_play).findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
        if (it.hasBuy) {
            findViewById<Group>(R.id.group_live_info).visibility = View.GONE
            initLivePlayer()
            startPlayback()
        } else {
            //封面
            ImageUtil.loadUrl(findViewById<ImageView>(R.id.iv_cover), it.cover_pic)
            findViewById<TextView>(R.id.tv_time).setCompoundDrawablesWithIntrinsicBounds(
                DensityUtils.getDrawable(R.drawable.ic_list_live_look),
                null, null, null
            )
            findViewById<TextView>(R.id.tv_time).text = getString(R.string.live_in_text)
            findViewById<Group>(R.id.group_live_info).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivShadow).visibility = View.VISIBLE
            showBuyButton()
            if (it.lotteryRound != 0) {
                findViewById<TextView>(R.id.tv_huifu).text = "本次直播有${it.lotteryRound}轮抽奖，快报名直播吧"
                findViewById<LinearLayout>(R.id.bgAward).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.bgAward).visibility = View.GONE
            }
        }
    }

    /**
     * Playback counts as available only when playBackVideo is present and its file_id is not
     * empty. Buyers then get the vod player and a play button, and others get the look-back text.
     * Without playback, the no-replay text shows. In every case the buy button is hidden.
     */
    private fun showFinishedState(it: LiveDetailBean) {
        findViewById<LinearLayout>(R.id.bgAward).visibility = View.GONE
        if (it.playBackVideo != null && !TextUtils.isEmpty(it.playBackVideo!!.file_id)) {
            if (it.hasBuy) {
                initVodPlayer()
                findViewById<ImageView>(R.id.ivShadow).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
                findViewById<Group>(R.id.group_live_info).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
                findViewById<ImageView>(R.id.ivShadow).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_time).setText(R.string.live_end_look_back)
                findViewById<Group>(R.id.group_live_info).visibility = View.VISIBLE
            }

        } else {
            findViewById<TextView>(R.id.tv_time).setText(R.string.live_end_no_bar)
            findViewById<Group>(R.id.group_live_info).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivShadow).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_detail_buy).visibility = View.GONE
        //封面
        ImageUtil.loadUrl(findViewById<ImageView>(R.id.iv_cover), it.cover_pic)
    }

    /**
     * When fissionStatus is true, the poster screen from PostCardActivity opens with no network
     * call. Otherwise share info is fetched and, on success, shown in a ShareDialog sized with a
     * width ratio of 1.0. On failure, only the loader is hidden.
     */
    @Keep
    private fun getShareInfo(view: View, detailBean: LiveDetailBean) {
        if (detailBean.fissionStatus) {
            val intent: Intent = PostCardActivity.createIntent(detailBean)
            startActivity(intent)
        } else {

            showLoading3()
            detailViewModel.getShareInfo { isSuccess, data ->
                hideLoading()
                if (isSuccess) {
                    // This reads the latest bean from the LiveData, which shadows the parameter
                    // captured when the click listener was set.
                    val detailBean = detailViewModel.detailLiveData.value?.data
                    val shareDialog = ShareDialog(this, detailBean!!)
                    shareDialog.setShareInfo(data)
                    shareDialog.show()
                    DialogUtils.setWidthRatio(this, shareDialog, 1.0f)
                }
            }
        }
    }


    //发送弹幕
    private fun sendDanmus(messages: List<LiveCommunicateBean>) {
        // Messages are added only after initDanmu has created the context and only while the
        // danmaku view is visible; showLoading2 and showContent change that visibility.
        if (danmakuContext != null) {
            if (findViewById<DanmakuView>(R.id.danmaku).visibility == View.VISIBLE) {
                // A copy of the list is iterated. Each message is offset by index × 500 from the
                // view's current time, so three messages land at currentTime, +500 and +1000
                // instead of all at once. Null results from buildDanmaku are skipped.
                ArrayList(messages).forEachIndexed { index, message ->
                    val danmaku = danmakuContext!!.let {
                        DanmakuBuilder.buildDanmaku(
                            danmakuContext!!,
                            findViewById<DanmakuView>(R.id.danmaku).currentTime + index * 500,
                            message
                        )
                    }
                    if (danmaku != null) {
                        findViewById<DanmakuView>(R.id.danmaku).addDanmaku(danmaku)
                    }
                }
            }
        }
    }

    /**
     * Runs for every successful detail value, both from the first load and from each later
     * refresh.
     */
    private fun renderDetailAndTabs(detailBean: LiveDetailBean) {
        // After vs_page_error has been inflated, the stub is gone, so a null lookup means an error
        // page was shown. The fl_page_error view is then removed from the video frame when a later
        // load succeeds.
        if (findViewById<ViewStub>(R.id.vs_page_error) == null) {
            findViewById<FrameLayout>(R.id.fl_video_play).removeView(findViewById<FrameLayout>(R.id.fl_page_error))
        }
        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            getShareInfo(it, detailBean)
        }
        when (detailBean.status) {
            "started" -> showStartedState(detailBean)
            "finished" -> showFinishedState(detailBean)
            else -> renderDetail(detailBean)
        }
        // INVISIBLE keeps the gift icon's space in the layout, while still hiding it when rewards
        // are off.
        if (detailBean.rewardStatus) {
            findViewById<ImageView>(R.id.iv_gift).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_gift).visibility = View.INVISIBLE
        }
        // Called on every successful detail, not only the first one.
        communicateViewModel.joinLive(detailBean.id)
        // Once startPlayback has set statusHandled, the status strip stays as startPlayback left
        // it. Before that, un_start shows the reservation strip in orange, finished shows it in
        // blue, and any other status hides it and clears the button background.
        if (!statusHandled) {
            val tvStatus = findViewById<TextView>(R.id.tv_status)
            when (detailBean.status) {
                "un_start" -> {
                    findViewById<LinearLayout>(R.id.llStatus).visibility = View.VISIBLE
                    tvStatus.text = DensityUtils.getString(R.string.reservation_help)
                    tvStatus.setTextColor(Color.parseColor("#F05A24"))
                    findViewById<ImageView>(R.id.btn_reservation).setBackgroundResource(R.drawable.reservation_bg)
                }
                "finished" -> {
                    findViewById<LinearLayout>(R.id.llStatus).visibility = View.VISIBLE
                    tvStatus.text = DensityUtils.getString(R.string.combing_task)
                    tvStatus.setTextColor(Color.parseColor("#29AAE1"))
                    findViewById<ImageView>(R.id.btn_reservation).setBackgroundResource(R.drawable.reservation_bg2)
                }
                else -> {
                    findViewById<LinearLayout>(R.id.llStatus).visibility = View.GONE
                    tvStatus.text = ""
                    findViewById<ImageView>(R.id.btn_reservation).setBackgroundResource(0)
                }
            }
        }
        // The tabs come last, and the loader is dismissed only after the whole render.
        setupTabs(detailBean)
        dismissLoading()
    }

    private fun initView() {
        val params = findViewById<ConstraintLayout>(R.id.rl_top_container).layoutParams
        // The top area is sized from the screen width at half its height, so a width of 1080 gives
        // a height of 540.
        params.width = DensityUtils.getScreenWidth(this)
        //顶部播放区域高度为宽度的一半
        params.height = (params.width * 0.5F).toInt()
        findViewById<ConstraintLayout>(R.id.rl_top_container).layoutParams = params
        findViewById<TextView>(R.id.tv_lottery_intro).background =
            GradientDrawable().apply {
                cornerRadius = DensityUtils.dp2px(10F).toFloat()
                colors = intArrayOf(Color.parseColor("#EB2F2F"), Color.parseColor("#DB742B"))
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
        findViewById<TextView>(R.id.tv_lottery_intro).setOnClickListener {
            // The lottery intro opens only for a successful detail whose lotteryData is neither
            // null nor empty.
            if (detailViewModel.detailLiveData.value?.isSuccess == true &&
                detailViewModel.detailLiveData.value?.data?.lotteryData.isNullOrEmpty() == false
            ) {
                LiveLotteryIntroDialog.show(
                    detailViewModel.detailLiveData.value!!.data!!,
                    supportFragmentManager
                )
            }

        }
        findViewById<LinearLayout>(R.id.bgAward).background =
            GradientDrawable().apply {
                cornerRadius = DensityUtils.dp2px(18F).toFloat()
                setColor(Color.parseColor("#80000000"))
            }
        // Only successful values render here. Failure handling lives in the callback passed to
        // getDetail by loadDetail.
        detailViewModel.detailLiveData.observe(this) {
            val detailBean = it.data
            if (it.isSuccess) {
                renderDetailAndTabs(detailBean!!)
            }
        }
        // A one-shot tab jump. The value is reset to null after it is applied, and the null check
        // ignores the re-dispatch this reset causes, so the jump is not repeated.
        detailViewModel.countLiveData.observe(this)
        {
            if (it != null) {
                findViewById<ViewPager2>(R.id.vp_live).currentItem = it
                detailViewModel.countLiveData.value = null
            }
        }

        // When a lottery result arrives, it is inserted into the chat, the detail is refreshed,
        // and the result dialog opens with the winners list. getHost hands the view the chat
        // model's socket client.
        findViewById<LotteryView>(R.id.ll_lottery).callback = object : LotteryView.Callback {
            override fun getHost(): LiveSocketClient {
                return communicateViewModel.communicateHelper
            }

            override fun onResult(result: LiveCommunicateBean, list: List<LotteryBean>) {
                communicateViewModel.insertAndNotify(listOf(result))
                detailViewModel.getDetail()
                LiveLotteryResultDialog.show(
                    supportFragmentManager,
                    list
                )
            }
        }

        // Swiping stays off until setupTabs attaches an adapter and turns it back on.
        findViewById<ViewPager2>(R.id.vp_live).isUserInputEnabled = false
        findViewById<ImageView>(R.id.iv_gift).setOnClickListener { showGiftDialog(it) }
        findViewById<ImageView>(R.id.iv_invited).setOnClickListener {
            showMyInvitedDialog(it)
        }
    }

    @Keep
    private fun joinLive(v: View) {
        // Nothing happens until a successful detail is loaded and ensureLogin returns true.
        if (detailViewModel.detailLiveData.value != null && detailViewModel.detailLiveData.value!!.isSuccess) {
            val detailBean = detailViewModel.detailLiveData.value!!.data!!
            if (SessionManager.ensureLogin(this)) {
                // Of the three lambdas passed to buyLive, the first does nothing, the second sends
                // the string it receives to PayConfirmActivity, and the third handles an immediate
                // join: a toast, a detail refresh, joinedLive set, and another detail request.
                detailViewModel.buyLive({}, {
                    payForLive(it, detailBean)
                }, {
                    buySuccess()
                    joinedLive = true
                    detailViewModel.getDetail()
                })
            }
        }
    }

    /**
     * statusHandled is set before any early return, so even when the network tip stops playback,
     * renderDetailAndTabs no longer redraws the status strip.
     */
    private fun startPlayback() {
        //开始播放逻辑
        statusHandled = true
        findViewById<LinearLayout>(R.id.llStatus).visibility = View.GONE
        findViewById<ImageView>(R.id.ivShadow).visibility = View.GONE
        if (detailViewModel.detailLiveData.value != null && detailViewModel.detailLiveData.value!!.isSuccess) {
            val detailBean = detailViewModel.detailLiveData.value!!.data!!
            //非wifi环境且未允许流量播放时，先展示提示
            if (!ConfigManager.allowMobilePlay && !DeviceUtils.isWifi(this)) {
                // Off wifi, and while mobile playback has not been allowed, the tip is shown
                // instead of playing. The continue button sets the global
                // ConfigManager.allowMobilePlay flag and re-enters this method, which then gets
                // past the check.
                findViewById<ViewStub>(R.id.vs_net_tip)?.inflate()
                findViewById<LinearLayout>(R.id.ll_continue_play).setOnClickListener {
                    findViewById<LinearLayout>(R.id.ll_net_tip).visibility = View.GONE
                    ConfigManager.allowMobilePlay = true
                    startPlayback()
                }
                return
            }
            findViewById<Group>(R.id.group_live_info).visibility = View.GONE
            findViewById<LinearLayout>(R.id.bgAward).visibility = View.GONE
            val status = detailBean.status
            if (status == "started") {
                // playUrls!! assumes the list is non-null for started sessions. An empty list
                // starts nothing. The presenter call uses ?., so it does nothing when the live
                // player has not been built.
                if (detailBean.playUrls!!.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.llStatus).visibility = View.GONE
                    findViewById<LiveVideoPlayerView>(R.id.livePlayer).controllerView
                        .setTvInRoomTotal(detailBean.userTotal)
                    livePlayerPresenter?.playUrls(detailBean.playUrls!!, detailBean.secondPlayUrls)
                }
            } else if (status == "finished" && detailBean.playBackVideo != null) {
                // An empty file_id or a missing vod presenter skips the request. Only the bought
                // path in showFinishedState builds that presenter.
                if (!TextUtils.isEmpty(detailBean.playBackVideo!!.file_id)) {
                    vodPlayerPresenter?.requestPlayInfo(
                        detailBean.playBackVideo!!.file_id,
                        detailBean.playBackVideo!!.duration,
                        0
                    )
                }
            }
        }
    }

    //底部按钮购买直播课程
    private fun payForLive(number: String, bean: LiveDetailBean) {
        PayConfirmActivity.start(this, number, bean)
    }


    @Keep
    private fun showGiftDialog(view: View) {
        // Requires a login and a successful detail, but the dialog itself is opened with liveId
        // alone.
        if (SessionManager.ensureLogin(this)) {
            if (detailViewModel.detailLiveData.value != null && detailViewModel.detailLiveData.value!!.isSuccess) {
                val detailBean = detailViewModel.detailLiveData.value!!.data!!
                SendGiftDialog.show(liveId, supportFragmentManager)
            }

        }
    }

    @Keep
    private fun showMyInvitedDialog(view: View) {
        // Opens only once a successful detail has loaded; the dialog is shown without arguments.
        if (detailViewModel.detailLiveData.value != null && detailViewModel.detailLiveData.value!!.isSuccess) {
            val detailBean = detailViewModel.detailLiveData.value!!.data!!
            LiveInvitedDialogFragment().show(
                supportFragmentManager,
                LiveInvitedDialogFragment::class.java.name
            )
        }
    }


    /**
     * The flag controls the danmaku layer's visibility, with true showing it and false hiding it.
     * sendDanmus drops messages while the layer is hidden.
     */
    override fun showLoading2(showLoading: Boolean) {
        if (findViewById<DanmakuView>(R.id.danmaku) != null) {
            if (showLoading) {
                findViewById<DanmakuView>(R.id.danmaku).visibility = View.VISIBLE
            } else {
                findViewById<DanmakuView>(R.id.danmaku).visibility = View.GONE
            }
        }
    }

    /**
     * Acts only once the live player exists. true hides the error layout, the close button and the
     * share button (INVISIBLE keeps their space), and false shows them again.
     */
    override fun showRefresh(show: Boolean) {
        if (livePlayerPresenter != null) {
            if (show) {
                findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_close_live).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_share).visibility = View.INVISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_close_live).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_share).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The text is posted as a chat comment only when a session token exists; otherwise it is
     * dropped.
     */
    override fun showToast2(content: String) {
        if (SessionManager.hasToken()) {
            communicateViewModel.sendComment(content)
        }
    }

    /**
     * The reverse of showNetworkError: portrait, not fullscreen, and the video frame back. The top
     * area becomes half the screen height, unlike initView, which uses half the width.
     */
    override fun showEmpty() {
        val params = findViewById<ConstraintLayout>(R.id.rl_top_container).layoutParams
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.height = (DensityUtils.getScreenHeight(this) * 0.5F).toInt()
        findViewById<ConstraintLayout>(R.id.rl_top_container).layoutParams = params
        findViewById<FrameLayout>(R.id.fl_video_play).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.GONE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }


    /**
     * Runs only after detailLiveData holds a value. danmuToggle false hides the danmaku layer and
     * the player's switch, while true or null goes to initDanmu, whose isPrepared check stops
     * repeat calls from preparing again.
     */
    override fun showContent() {
        findViewById<ImageView>(R.id.iv_cover).setImageBitmap(null)
        // The room's play button, in the video frame; the player's controller has its own iv_play.
        findViewById<FrameLayout>(R.id.fl_video_play).findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
        findViewById<Group>(R.id.group_live_info).visibility = View.GONE
        if (detailViewModel.detailLiveData.value != null) {
            if (detailViewModel.detailLiveData.value?.data?.danmuToggle == false) {
                findViewById<DanmakuView>(R.id.danmaku)?.visibility = View.GONE
                findViewById<LiveVideoPlayerView>(R.id.livePlayer)?.controllerView?.hideSwitch()
            } else {
                initDanmu()
            }
        }
    }

    /**
     * The error layout goes landscape and fullscreen: the top container fills the parent and the
     * video frame is hidden; showEmpty restores portrait.
     */
    override fun showNetworkError() {
        findViewById<FrameLayout>(R.id.fl_video_play).visibility = View.GONE
        val params = findViewById<ConstraintLayout>(R.id.rl_top_container).layoutParams
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        findViewById<ConstraintLayout>(R.id.rl_top_container).layoutParams = params
        findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun showLoading() {
        showLoading3()
    }

    // The player asks for another try: playback starts again from the loaded detail.
    override fun onRetry() {
        startPlayback()
    }

    /**
     * Runs for every LoginStateEvent, whether logging in or out. loginSuccess also receives the
     * same event, so a login leads to getDetail from both handlers.
     */
    @Subscribe
    fun loginChange(loginStateEvent: LoginStateEvent) {
    detailViewModel.getDetail()
}

/**
 * INVISIBLE keeps the buy button's space while the refresh error text and the cover shadow show.
 */
override fun onRefresh() {
    findViewById<TextView>(R.id.tv_time).setText(R.string.refresh_network_error)
    findViewById<TextView>(R.id.tv_detail_buy).visibility = View.INVISIBLE
    findViewById<Group>(R.id.group_live_info).visibility = View.VISIBLE
    findViewById<ImageView>(R.id.ivShadow).visibility = View.VISIBLE
}


/**
 * Only request code 32 with an order_info extra set to true counts as a purchase. Any other
 * result, or missing data, is ignored.
 */
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 32) {
        if (data != null && data.getBooleanExtra("order_info", false)) {
            buySuccess()
        }
    }
}

/**
 * fragmentClass must name a Fragment with a no-argument constructor, because setupTabs creates it
 * with newInstance and casts the result.
 */
class TabItem(val fragmentClass: Class<*>, val title: String)


/**
 * ToggleState with enabled false blocks the back key, and true releases it.
 */
@Subscribe
fun onBackPressEnable(togglState: ToggleState) {
    backPressBlocked = !togglState.enabled
}

/**
 * The order matters. A blocked back key posts LiveMarker and stays. In landscape, a locked live
 * player swallows the key; otherwise both players leave landscape without closing the page. Only
 * in portrait does the activity close. iv_close_live uses the same path.
 */
override fun onBackPressed() {
    if (backPressBlocked) {
        EventBusUtil.post(LiveMarker())
        return
    }
    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
        if (findViewById<LiveVideoPlayerView>(R.id.livePlayer) != null && findViewById<LiveVideoPlayerView>(R.id.livePlayer).isLocked) {
            return
        }
        vodPlayerPresenter?.setLandscape(false)
        livePlayerPresenter?.setLandscape(false)
    } else {
        super.onBackPressed()
    }
}

/**
 * The layout must be set before any findViewById. liveId is handed to the ViewModel before
 * loadDetail issues the first request. EventBus registration comes last, so events posted before
 * it are not received.
 */
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_live_detail)
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    detailViewModel.liveId = liveId
    ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
    initView()
    loadDetail()
    findViewById<ImageView>(R.id.iv_close_live).setOnClickListener {
        onBackPressed()
    }
    // The player stubs are not inflated yet, so this lookup finds the room's play button, not one
    // inside a player controller.
    findViewById<ImageView>(R.id.iv_play).setOnClickListener {
        startPlayback()
    }
    EventBusUtil.register(this)
}

/**
 * Presenters are detached, the mediator is detached, the danmaku view is released, and EventBus is
 * unregistered, matching the registration in onCreate.
 */
override fun onDestroy() {
    super.onDestroy()
    livePlayerPresenter?.detachView()
    vodPlayerPresenter?.detachView()
    tabMediator?.detach()
    findViewById<DanmakuView>(R.id.danmaku)?.release()
    EventBusUtil.unregister(this)
}

/**
 * The danmaku is paused only once prepared, since it is not started before then. Both players
 * pause through ?., so missing players are skipped.
 */
override fun onPause() {
    if (findViewById<DanmakuView>(R.id.danmaku) != null && findViewById<DanmakuView>(R.id.danmaku).isPrepared()) {
        if (findViewById<DanmakuView>(R.id.danmaku) != null) findViewById<DanmakuView>(R.id.danmaku)
            .pause()
    }
    vodPlayerPresenter?.pausePlayer()
    livePlayerPresenter?.pausePlayer()
    super.onPause()
}

private var joinedLive = false

/**
 * When needsReload is set, the detail is fetched again and the flag cleared; otherwise both
 * players are paused.
 */
override fun onRestart() {
    super.onRestart()
    if (needsReload) {
        detailViewModel.getDetail()
        needsReload = false
    } else {
        livePlayerPresenter?.pausePlayer()
        vodPlayerPresenter?.pausePlayer()
    }
}

/**
 * The danmaku resumes only if it was prepared and is currently paused; players resume through ?..
 */
override fun onResume() {
    if (findViewById<DanmakuView>(R.id.danmaku) != null && findViewById<DanmakuView>(R.id.danmaku).isPrepared() && findViewById<DanmakuView>(
            R.id.danmaku
        ).isPaused()
    ) {
        findViewById<DanmakuView>(R.id.danmaku).resume()
    }
    vodPlayerPresenter?.resumePlayer()
    livePlayerPresenter?.resumePlayer()
    super.onResume()
}

/**
 * Marks the notification as opened: the background is removed and the opened label is shown,
 * matching what renderDetail shows for hasOpenNotify.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun showOpenWxAlert(liveHandle: LiveHandle) {
    findViewById<TextView>(R.id.tv_detail_buy).background = null
    findViewById<TextView>(R.id.tv_detail_buy).text = getString(R.string.opened)
}

override fun showToast(str: String) {
    ToastUtils.show(str)
}

/**
 * Switches to the position of the 邀请榜 tab in the current tab list. It does nothing if the tabs are
 * not built yet, or if fissionStatus left that tab out.
 */
@Subscribe
fun toInvitePage(liveCursor: LiveCursor) {
    if (tabItems != null) {
        for ((index, item) in tabItems!!.withIndex()) {
            if (item.title == "邀请榜") {
                findViewById<ViewPager2>(R.id.vp_live)?.setCurrentItem(index)
            }
        }
    }
}


/**
 * Applies the count only for this room's liveId and a non-null extra, which is shown as its string
 * form in the live controller.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun updateInRoomUserTotal(liveRef: LiveRef) {
    if (liveRef.liveId == liveId && liveRef.extra != null) {
        findViewById<LiveVideoPlayerView>(R.id.livePlayer)?.controllerView?.setTvInRoomTotal(
            liveRef.extra.toString()
        )
    }
}

/**
 * Ignores logout events. After a login, the detail is refetched and the chat room is rejoined with
 * the ViewModel's liveId.
 */
@Subscribe
fun loginSuccess(loginSuccessEvent: LoginStateEvent) {
    if (!loginSuccessEvent.isLoggedIn()) return
    detailViewModel.getDetail()
    communicateViewModel.reJoin(detailViewModel.liveId)
}

/**
 * createIntent builds the intent from DensityUtils.getContext, sets KEY_ID, and always sets
 * SOURCE_FROM, which defaults to SOURCE_FROM_LIVE. The caller starts the activity.
 */
companion object Launcher {
    fun createIntent(liveId: String, sourceFrom: String = "SOURCE_FROM_LIVE"): Intent {
        val intent = Intent(DensityUtils.getContext(), LiveDetail2Activity::class.java)
        intent.putExtra("KEY_ID", liveId)
        intent.putExtra("SOURCE_FROM", sourceFrom)
        return intent
    }

}

@Subscribe(threadMode = ThreadMode.MAIN)
fun getProgress(courseEmptyStub: CourseEmptyStub) {
}
}
