/*
 * Shows the detail screen for one course, whose id comes in through start. onCreate styles the
 * fixed views, requests the detail and then subscribes to three LiveData streams. Each detail
 * emission redraws the title, the prices, the enrol button, the crowdfunding and fission panels
 * and the bottom bar, and rebuilds the tab pager only when its page count changes. The follow
 * state and the invite-owner info arrive on their own streams and change only the follow button
 * and the invite card. A loading dialog opens at the end of initView and is cancelled by the
 * detail callback, by a detail emission or by onDestroy.
 */
package com.lorrovia.cloud.main.ui.subject

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.lorrovia.cloud.main.bean.FissionInviteOwnerInfoBean
import com.lorrovia.cloud.main.databinding.ActivitySubjectCourseDetailBinding
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.main.ui.subject.vm.SubjectDetailViewModel
import com.lorrovia.cloud.main.ui.subject.vm.SupportViewModel
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.ext.activityViewBinding
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener
import com.google.android.material.tabs.TabLayoutMediator
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsTertiary
import app.resource.ViewIds
import app.session.SessionManager
import app.session.TextFormatter
import app.util.DateFormatter
import app.util.DensityUtils
import app.util.DialogUtils
import app.util.ImageUtil
import app.util.TimeUtils
import app.util.ToastUtils

/**
 * 课堂详情
 */
class SubjectSourceDetailActivity : AppCompatActivity() {
    companion object Launcher {
        /**
         * Puts the course id under KEY_ID, the extra that subjectId reads, and launches the screen
         * from the given activity.
         */
        fun start(subjectId: String, activity: Activity) {
            val intent =
                Intent(activity, SubjectSourceDetailActivity::class.java).apply {
                    putExtra("KEY_ID", subjectId)
                }
            activity.startActivity(intent)
        }
    }

    /**
     * onCreate passes binding.root to setContentView before initView runs, so every bound view
     * exists by the time initView styles it.
     */
    private val binding by activityViewBinding(ActivitySubjectCourseDetailBinding::class.java)
    private val subjectId by lazy {
        // Read on first use. The !! makes that first read throw if the intent has no KEY_ID, so
        // every launch must supply it, as start does.
        intent.getStringExtra("KEY_ID")!!
    }

    private val subjectViewModel: SubjectDetailViewModel by lazy {
        // A provider scoped to this activity returns the same instance across configuration
        // changes, so the data it holds outlives a rotation.
        ViewModelProvider(this)[SubjectDetailViewModel::class.java]
    }
    private val supportViewModel: SupportViewModel by lazy {
        ViewModelProvider(this)[SupportViewModel::class.java]
    }

    /**
     * Each detail emission rewrites its views from scratch, including backgrounds and click
     * handlers. A later emission, such as the refetch in onActivityResult, therefore replaces
     * whatever an earlier one left.
     */
    private fun observeViewModels() {
        subjectViewModel.detailLiveData.observe(this) {
            // 1. 检查是否已购买 hasBuyAll
            // a. 已购买：展示"去学习"按钮，点击直接跳转到目录页；
            // b. 未购买：
            // ① 已下架：展示"课程已下架"，无法购买
            // ② crowdfundingLimit 为 true、进行中或已完结且 supportCount==currentSupportCount：展示满员，无法购买
            // ③ 其他情况：免费课程展示"加入学习"，付费展示"立即报名"
            binding.tvTitle.text = it.title
            binding.toolbar.title = it.title

            ImageUtil.loadUrlWithPlaceholder(binding.ivImage, it.image, DrawableRes.coursePlaceholder)

            // One branch chooses the label, background and click handler together. cornerRadii
            // lists x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // 0,0,r,r,r,r,0,0 rounds only the right-hand corners with a 17dp radius.
            binding.tvSupportNow.apply {
               val txt = if (it.hasBuyAll){
                    binding.tvSupportNow.background = GradientDrawable().apply {
                        setColor(DensityUtils.color(ColorRes.themeColor))
                        val radius = DensityUtils.dp(17f).toFloat()
                        this.cornerRadii = floatArrayOf(
                            0f, 0f, radius, radius, radius, radius, 0f, 0f
                        )
                    }
                   // Inside this listener, it is the clicked View and not the detail bean.
                   // switchToCatalog selects page 1, the catalogue.
                   binding.tvSupportNow.setOnClickListener {
                       switchToCatalog(it)
                   }
                    "去学习"
                } else {
                    // A delisted course gets a fixed fill and no click handler.
                    if (it.isSubjectInvalid()) {//已经下架
                        binding.tvSupportNow.background = GradientDrawable().apply {
                            setColor(Color.parseColor("#40000000"))
                            val radius = DensityUtils.dp(17f).toFloat()
                            this.cornerRadii = floatArrayOf(
                                0f, 0f, radius, radius, radius, radius, 0f, 0f
                            )
                        }
                        // The handler is cleared because an earlier emission may have attached a
                        // study or enrol listener to this same view.
                        binding.tvSupportNow.setOnClickListener(null)
                        "课程已下架"
                    } else if (it.crowdfundingLimit && (it.isInProcess() || it.isFinish())
                        && it.supportCount == it.currentSupportCount) {
                        // The course counts as full only when the limit applies, the course is
                        // running or finished, and the two counts match exactly. For example, 20
                        // of 20 while in process lands here, while 19 of 20 falls through to
                        // enrolment.
                        binding.tvSupportNow.background = GradientDrawable().apply {
                            setColor(Color.parseColor("#40000000"))
                            val radius = DensityUtils.dp(17f).toFloat()
                            this.cornerRadii = floatArrayOf(
                                0f, 0f, radius, radius, radius, radius, 0f, 0f
                            )
                        }
                        binding.tvSupportNow.setOnClickListener(null)
                        "课程已满员"
                    } else {
                        // The enrolment state uses its own fill and attaches the login- and
                        // phone-checked handler below.
                        binding.tvSupportNow.background = GradientDrawable().apply {
                            setColor(Color.parseColor("#FF6027"))
                            val radius = DensityUtils.dp(17f).toFloat()
                            this.cornerRadii = floatArrayOf(
                                0f, 0f, radius, radius, radius, radius, 0f, 0f
                            )
                        }
                        // Login comes first, then the phone. A missing or empty phone goes to
                        // binding; otherwise the confirm page opens with the current detail bean.
                        binding.tvSupportNow.setSingleOnClickListener { _ ->
                            if (SessionManager.ensureLogin(this@SubjectSourceDetailActivity)) {
                                if (SessionManager.getUserInfo()?.phone.isNullOrEmpty()) {
                                    startActivity(
                                        Intent(
                                            applicationContext, BindPhoneActivity::class.java
                                        )
                                    )
                                    return@setSingleOnClickListener
                                }
                                //进入报名确认页
                                SubjectPayConfirmActivity.start(this@SubjectSourceDetailActivity, it)
                            }
                        }
                        // This value becomes txt. isFree picks only the label; both labels lead to
                        // the same confirm page.
                        if (it.isFree) {
                            "加入学习"
                        } else {
                            "立即报名"
                        }
                    }

                }
                // Applies the label returned by the branch above to tvSupportNow.
                text = txt
            }
            // The crowdfunding panel shows only when subjectStatus is "crowdfunding". Any other
            // status hides llInfo entirely.
            if (it.subjectStatus == "crowdfunding") {
                binding.currentProgress.progress = it.getIntCurrentProgress()
                // A null current count is shown as 0.
                binding.tvSignCount.text = "报名人数：${it.currentSupportCount ?: 0}人"
                binding.tvCountdownTime.text = "剩余时间:${it.countdownTimeHour()}"
                // With a null deadline, the tips line is not rewritten and keeps whatever text it
                // already held.
                it.deadline?.let { deadline ->
                    val time =  DateFormatter.format(
                            TimeUtils.parseTime(deadline),
                            DateFormatter.Type.TYPE_5
                        )
                    binding.tvTips.text="此课程必须在 $time 前，报满 ${it.supportCount}个人才可以开班"
                }
                binding.llInfo.visibility = View.VISIBLE
            } else {
                binding.llInfo.visibility = View.GONE
            }
            // tvOriginPrice receives discountPrice and tvPrice receives price. The strike-through
            // set in initView applies to tvOriginPrice.
            binding.tvOriginPrice.text =
                "￥${TextFormatter.formatPriceWithUnit(it.discountPrice)}"
            binding.tvPrice.text = "￥${TextFormatter.formatPriceWithUnit(it.price)}"
            //开课时间+共*课时,包含*场直播
            var prefix = ""
            // The date prefix appears only for a running course that has a start time. For
            // example, 12 lessons with liveCount 3 gives "<date> 开课，共12课时，包含3场直播". A liveCount of
            // null or 0 drops the live clause.
            if (it.startClassTime != null && it.isInProcess()) {
                val date =  TimeUtils.parseTime(it.startClassTime)
                date.let { time ->
                    prefix = "${
                        DateFormatter.format(time, DateFormatter.Type.TYPE_1)
                    }"
                }
                prefix = "$prefix 开课，"
            }
            var center = "共${it.classCount}课时"
            it.liveCount?.let { count ->
                if (count > 0) {
                    center = "$center，包含${count}场直播"
                }
            }
            binding.tvSecondTitle.text = "$prefix$center"
            var notice = it.notice
            binding.ivTips.visibility =
                if (notice.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The listener captures this emission's bean. showNoticeDialog returns at once for an
            // empty notice, and in that case the icon is already hidden.
            binding.ivTips.setSingleOnClickListener { _ ->
                showNoticeDialog(it.notice)
            }
            // Remaining seats are supportCount minus currentSupportCount, with nulls read as 0.
            // Thirty seats with 28 enrolled gives "仅剩2个名额". Thirty and 30, or more enrolled than
            // seats, gives "已30个人报名".
            if (!it.isFail()) {
                val all = it.supportCount ?: 0
                val cur = it.currentSupportCount ?: 0
                val count = all - cur
                val remainCount = if (count > 0) {
                    "仅剩$count" + "个名额"
                } else {
                    "已${cur}个人报名"
                }
                binding.tvAvailableCount.text = remainCount
                binding.tvAvailableCount.visibility = View.VISIBLE
            } else {
                binding.tvAvailableCount.visibility = View.GONE
            }
            //contactCode有值时展示联系老师按钮
            binding.ivContactTeacher.visibility =

                if (!it.contactCode.isNullOrEmpty()) View.VISIBLE else View.GONE

            //裂变商品

            //显示裂变活动数据
            if (it.isStartFission) {
                val ci = it.fissionData
                binding.tvAwardName.text = "本期奖品：${ci?.name}"
                binding.llFission.visibility = View.VISIBLE
            } else {
                binding.llFission.visibility = View.GONE
            }
            // This runs on every emission, but buildPageAdapter swaps adapters only when the page
            // count changes.
            buildPageAdapter(it)
            //失败状态不展示底部
            binding.groupBottom.visibility = if (!it.isFail()) View.VISIBLE else View.GONE

            // For a finished and bought course, tvBuyTips is hidden and llBottom is pinned to the
            // parent start. Otherwise its start constraint is cleared. Reassigning layoutParams is
            // what makes the change take effect.
            if (!it.isFail()) {
                // 已完结且已购买时隐藏购课提示
                var isShow: Boolean = true
                if (it.isFinish() && it.hasBuyAll) {
                    isShow = false
                }
                if (isShow) {
                    val layoutParams =
                        binding.llBottom.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    binding.llBottom.layoutParams = layoutParams
                } else {
                    val layoutParams =
                        binding.llBottom.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    binding.llBottom.layoutParams = layoutParams
                }
                binding.tvBuyTips.visibility = if (isShow) View.VISIBLE else View.GONE
            }

            // The click on tvInvite branches on shouldBuyToShare(). True opens PostCardActivity
            // with this bean; false shows a toast.
            if (it.fissionData != null) {//裂变数据
                val fissionInfo = it.fissionData
                binding.tvAwardName.text = "本期奖品：${fissionInfo?.name}"
                //拉人榜单
                binding.tvMyInvite.setSingleOnClickListener {
                    // The invitor dialog is added to the fragment manager under its class name as
                    // tag.
                    MyInvitorDialog.newInstance(subjectId).show(supportFragmentManager, MyInvitorDialog::class.java.name)
                }
                //我要邀好友
                binding.tvInvite.setSingleOnClickListener { _ ->
                    //根据 shouldBuyToShare
                    //已购买：跳转到分享页；
                    //未购买：toast提示
                    if (it.shouldBuyToShare()) {
                        startActivity(PostCardActivity.createIntent(it))
                    } else {
                        ToastUtils.show("请先加入学习")
                    }
                }
            }
            // tvInvite's visibility depends only on isInProcess, whether or not fission data
            // arrived.
            binding.tvInvite.visibility =if (it.isInProcess()){View.VISIBLE}else View.GONE
            // The observer also dismisses the loading dialog, so the first rendered detail closes
            // it even before the request callback runs.
            hideLoading()
        }
        //更新关注data
        subjectViewModel.followLiveData.observe(this) {
            updateFollowButton(it)
        }
       supportViewModel.ownerInfo.observe(this){
           // The owner info changes only the invite card, through bindInviteInfo.
           bindInviteInfo(it)
       }
    }

    private fun switchToCatalog(view: View) {
        // Index 1 is the catalogue in buildPageAdapter's order: intro, catalogue, consultation,
        // invite list.
        binding.vpContent.currentItem = 1
    }

    private fun updateFollowButton(isFollow: Boolean) {
        // The follow button rounds its left corners (r,r,0,0,0,0,r,r), mirroring the enrol
        // button's right corners. The followed state uses a fixed fill; the unfollowed state uses
        // the theme color.
        val cornerRadius = DensityUtils.dp(17f).toFloat()
        binding.tvFollow.text = if (isFollow) "已关注" else "+关注课程"
        if (isFollow) {
            binding.tvFollow.background = GradientDrawable().apply {
                setColor(
                    Color.parseColor("#999999")
                )
                cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius
                )
            }
        } else {
            binding.tvFollow.background = GradientDrawable().apply {
                setColor(
                    DensityUtils.color(ColorRes.themeColor)
                )
                cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius
                )
            }
        }
    }

    private fun bindInviteInfo(info: FissionInviteOwnerInfoBean) {
        // The avatar, name and count line need a logged-in user. Without one they keep their old
        // content, but the rank below is still written.
        val user = SessionManager.getUserInfo()
        if (user != null) {
            ImageUtil.loadUrlWithPlaceholder(binding.ivAvatar, user.avatar, DrawableRes.avatarPlaceholder)
            binding.tvName.text = user.nickName
            val builder = SpannableStringBuilder()
            builder.append("成功邀请")
            // start and end bracket just the count digits, so only those digits take the theme
            // color. For example, a count of 12 after the four-character prefix gives start 4 and
            // end 6.
            val start = builder.length
            builder.append(info.count.toString())
            val end = builder.length
            builder.append("位好友来听课")
            builder.setSpan(
                ForegroundColorSpan(DensityUtils.color(ColorRes.themeColor)), start, end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvTotal.text = builder
        }
        // A userSort of 0 or less is shown as "--" rather than a rank.
        if (info.userSort > 0) {
            binding.tvRank.text = info.userSort.toString()
        } else {
            binding.tvRank.text = "--"
        }
    }

    private fun initView() {
        // Strike-through is added to the paint's other flags.
        binding.tvOriginPrice.paint.flags = binding.tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.llFission.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF8C26"))
            cornerRadius = DensityUtils.dp(5f).toFloat()
        }
        binding.tvAvailableCount.background = GradientDrawable().apply {
            setStroke(DensityUtils.dp(1f).toInt(), Color.parseColor("#F02F2F"))
            cornerRadius = DensityUtils.dp(10f).toFloat()
        }
        // The navigation icon closes the screen.
        binding.toolbar.setNavigationOnClickListener {
            this.finish()
        }
        //课程分享
        binding.toolbar.setOnMenuItemClickListener {
            // Every menu item triggers sharing: loading shows and the share info is fetched. On
            // success the share dialog opens, and the callback must then supply a non-null bean.
            // On failure only the loading closes.
            showLoading()
            subjectViewModel.getShareInfo(subjectId) { isSuccess, shareBean ->
                hideLoading()
                if (isSuccess) {
                    SubjectShareDialog.newInstance(
                        supportFragmentManager, shareBean!!
                    )
                }
            }
            // Returning true marks the menu click as consumed.
            true
        }
        binding.llInfo.background = GradientDrawable().apply {
            setColor(Color.parseColor("#F5F5F5"))
            cornerRadius = DensityUtils.dp(10f).toFloat()
        }
        //关注/取消关注
        binding.tvFollow.setSingleOnClickListener {
            // Toggling follow waits for login. The new state comes back through followLiveData
            // into updateFollowButton.
            if (SessionManager.ensureLogin(this)) {
                subjectViewModel.toggleFollow(subjectId)
            }
        }
        //去邀请页面
        binding.tvToInvite.setSingleOnClickListener {
            // Index 3 is the invite list, which buildPageAdapter creates only when the fission
            // campaign has started.
            binding.vpContent.currentItem = 3
        }
        // Swiping is turned off, so pages change only through the tabs or through code such as
        // switchToCatalog and tvToInvite.
        binding.vpContent.isUserInputEnabled = false
        binding.currentProgress.isEnabled = false
        binding.tvMyInvite.background = GradientDrawable().apply {
            setColor(Color.parseColor("#4EBC27"))
            cornerRadius = DensityUtils.dp(8f).toFloat()
        }
        binding.clMine.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            val cornerRadius = DensityUtils.dpLarge(25f)
            cornerRadii =
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
        }
        // clMine shows only when a token exists and page 3 is selected. Selecting any other page
        // hides it.
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.clMine.visibility = if (SessionManager.hasToken() && position == 3) {
                    View.VISIBLE
                } else View.GONE
            }
        })
        binding.ivContactTeacher.setSingleOnClickListener {
            showContactTeacherDialog(false)
        }
        // Opened last in initView. It is cancelled by the detail request's callback, by a detail
        // emission or by onDestroy.
        showLoading()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initView()
        // The request starts before the observers are attached. LiveData still delivers its latest
        // value to an observer added later, so an early result is not lost.
        subjectViewModel.getSubjectDetail(subjectId) {
            hideLoading()
        }
        observeViewModels()
    }

    /**
     * 联系老师
     */
    private fun showContactTeacherDialog(showFlag: Boolean) {
        // Reads the latest cached detail. With no detail yet or an empty contactCode, nothing
        // opens. showFlag goes straight to the dialog: false from the contact icon, true after a
        // positive result.
        subjectViewModel.detailLiveData.value?.let {
            if (!it.contactCode.isNullOrEmpty()) {
                ContactTeacherDialog.newInstance(it.contactCode!!, showFlag)
                    .show(supportFragmentManager, ContactTeacherDialog::class.java.name)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 32 with RESULT true reacts. The contact dialog opens with the flag
        // set, and the detail is fetched again, which redraws the screen through the observer.
        // Missing data or false does nothing.
        if (requestCode == 32) {
            data?.getBooleanExtra("RESULT", false)?.let {
                if (it) {
                    showContactTeacherDialog(true)
                    subjectViewModel.getSubjectDetail(subjectId) {

                    }
                }
            }
        }
    }

    private fun showNoticeDialog(notice: String?) {
        // TextUtils.isEmpty treats null and "" alike, so neither opens a dialog.
        if (TextUtils.isEmpty(notice)) return
        val dialog = Dialog(this, ResourceIdsTertiary.dialogTheme)
        dialog.setContentView(ResourceIdsPrimary.noticeDialog)
        val gotIt = dialog.findViewById<View>(ViewIds.btnGotIt)
        gotIt.setOnClickListener {
            dialog.cancel()
        }
        gotIt.background = GradientDrawable().apply {
            cornerRadius = DensityUtils.dp(18f).toFloat()
            setColor(DensityUtils.color(ColorRes.themeColor))
        }
        dialog.findViewById<TextView>(ViewIds.tvNoticeContent).text = notice
        val close = dialog.findViewById<View>(ViewIds.noticeContainer)
        close.background =
            GradientDrawable().apply {
                cornerRadius = DensityUtils.dp(24f).toFloat()
                setColor(Color.WHITE)
            }
        // The dialog is not cancelable, so back presses and outside taps leave it open; only the
        // got-it button closes it.
        dialog.setCancelable(false)
        dialog.show()
        // The width is applied through DialogUtils at a ratio of 0.8, after show().
        DialogUtils.setWidthRatio(this, dialog, 0.8F)
    }

    private fun showLoading() {
        // Cancelling first keeps at most one loading dialog referenced, so a second showLoading
        // replaces the first rather than stacking on it.
        loadingDialog?.cancel()
        loadingDialog = DialogHelper.showLoading(this)
    }

    private var loadingDialog: Dialog? = null

    private fun hideLoading() {
        // The field is not cleared. Repeated calls, such as from both the observer and the request
        // callback, just cancel the same dialog again.
        loadingDialog?.cancel()
    }

    override fun onDestroy() {
        // Closes any open loading dialog before the activity is torn down.
        hideLoading()
        super.onDestroy()
    }

    private fun buildPageAdapter(it: SubjectDetailBean) {
        // Four pages with fission, three without. The adapter is replaced only when none exists or
        // its count differs, so emissions with the same count keep the current fragments. For
        // example, isStartFission turning from false to true swaps a 3-page adapter for a 4-page
        // one.
        val itemCount = if (it.isStartFission) 4 else 3
        if (binding.vpContent.adapter == null || binding.vpContent.adapter!!.itemCount != itemCount) {
            binding.vpContent.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return itemCount
                }

                override fun createFragment(position: Int): Fragment {
                    // Positions map to intro, catalogue and consultation. The else branch supplies
                    // the invite list, which is reached only when there are four pages.
                    return when (position) {
                        0 -> {
                            SubjectIntroFragment.newInstance()
                        }

                        1 -> {
                            SubjectCourseFragment.newInstance()
                        }

                        2 -> {
                            AdvisoryFragment.newInstance(subjectId)
                        }

                        else -> {
                            SupportFragment.newInstance(subjectId)
                        }
                    }
                }
            }
            // Four titles cover the largest page count, so titles[position] stays in range for
            // both 3 and 4 pages. Attached once per adapter.
            val titles = arrayOf("课程介绍", "课程目录", "购前咨询", "邀请榜")
            TabLayoutMediator(binding.tabSubject, binding.vpContent) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }
    }
}
