/*
 * Shows one section of a subject: a player area sized from the screen width, a cover image with a
 * play button, and a detail fragment underneath. Tapping play hands the section to the
 * VodPlayerContract presenter and logs a study record. A SubjectVideoSection event makes it fetch
 * the last watched position two seconds later and slide in a bar whose skip button seeks there.
 * The presenter calls back through StatusView: showNetworkError fills the screen in landscape and
 * showEmpty returns to portrait. onStop stops the player and posts the current position.
 */
package com.lorrovia.cloud.main.ui.subject

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.lorrovia.cloud.main.bean.VideoProgressReqBean
import com.lorrovia.cloud.main.databinding.ActivitySubjectCourseDetailChildBinding
import com.lorrovia.cloud.main.ui.activity.course.SubjectVideoSection
import com.lorrovia.cloud.main.ui.contract.StatusView
import com.lorrovia.cloud.main.ui.contract.VodPlayerContract
import com.lorrovia.cloud.main.ui.subject.bean.SubjectCourseBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.ext.activityViewBinding
import com.lorrovia.cloud.module_service.http.toResult
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.dranorix.lib_media.vod.VideoPlayerView

import app.api.SubjectApi
import app.api.UserApi
import app.network.client.ServiceLocator
import app.resource.DimenRes
import app.resource.ViewIds
import app.util.TimeFormatter
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.ImageUtil
import app.util.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubjectCourseDetailActivity : AppCompatActivity(), StatusView {

    companion object Launcher {

        /**
         * Both beans go in as Parcelable extras under the same keys the lazy fields read back, so
         * starting the activity without them throws on first access.
         */
        fun createIntent(
            subject: SubjectDetailBean,
            section: SubjectCourseBean
        ): Intent {
            val intent =
                Intent(DensityUtils.getAppContext(),
                    SubjectCourseDetailActivity::class.java
                )
            intent.putExtra("KEY_DATA", subject)
            intent.putExtra("SEC", section)
            return intent
        }
    }

    //专题
    private val subjectDetail by lazy {
        // The !! makes the activity crash the first time this field is used if KEY_DATA is
        // missing.
        intent.getParcelableExtra<SubjectDetailBean>("KEY_DATA")!!
    }

    //选中的上课
    private val section by lazy {
        intent.getParcelableExtra<SubjectCourseBean>("SEC")!!
    }
    private var playerPresenter: VodPlayerContract.P? = null

    private var loadingDialog: Dialog? = null
    /**
     * Holds the latest hide timer so that a skip tap can cancel the five second wait before hiding
     * at once.
     */
    private var progressJob: Job? = null

    private val binding by activityViewBinding(ActivitySubjectCourseDetailChildBinding::class.java)

    /*播放器*/
    private fun setupPlayer() {
        playerPresenter = VodPlayerContract.P().apply {
            attachView(this@SubjectCourseDetailActivity)
            initPlayer(findViewById<VideoPlayerView>(ViewIds.player))
        }
        ImageUtil.loadUrl(binding.ivSnap, subjectDetail.image)
    }

    private fun initView() {
        binding.flPlayer.let {
            val width = DensityUtils.getScreenWidth(this)
            // The height is 60% of the width; for example, a 1080 px wide screen gives a 648 px
            // tall player.
            val height = (0.6f * width).toInt()
            val lp = it.layoutParams
            lp.width = width
            lp.height = height
            it.layoutParams = lp
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivPlay.setOnClickListener { startPlayback() }
        // The play button shows only when the section has a non-empty video fileId, because
        // reportProgress later reads section.video with !!.
        binding.ivPlay.visibility =
            if (section.video?.fileId.isNullOrEmpty()) View.GONE else View.VISIBLE

        // A replace, not an add, so running initView again swaps in a new fragment rather than
        // stacking a second one.
        supportFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                SubjectCourseDetailFragment.newInstance(subjectDetail, section),
                SubjectCourseDetailFragment::class.java.name
            )
            .commit()
    }

    private fun startPlayback() {
        binding.ivPlay.visibility = View.GONE
        // Setting resource 0 clears the cover image once playback is requested.
        binding.ivSnap.setImageResource(0)
        playerPresenter?.playSubjectVideo(section)
        reportStudy()
    }

    /*汇报播放进度*/
    private fun reportProgress(progress: Int) {
        // A position of zero is not sent; for example, when playback never started.
        if (progress == 0) return
        // This scope is not tied to the activity lifecycle, so the request continues even after
        // the activity is destroyed. runCatching swallows any failure, including a null video.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val req = VideoProgressReqBean(
                    subjectId = subjectDetail.id,
                    fileId = section.video!!.fileId,
                    timestamp = progress,
                    sectionId = section.id,
                )
                ServiceLocator.get(UserApi::class.java).postVideoPlayTime(req)
            }
        }
    }

    private fun reportStudy() {
        // Tied to lifecycleScope, so the call is cancelled with the activity; the result and any
        // error are ignored.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                ServiceLocator.get(SubjectApi::class.java)
                    .reportSubjectLog(subjectDetail.id, section.id).toResult()
            }
        }
    }

    private fun showLastPlayTime(timestamp: Int) {
        binding.tvPlayTime.text = "上次看到 ${TimeFormatter.formatTime(timestamp)}"
        binding.llPlayTime.visibility = View.VISIBLE
        val objectAnimator = ObjectAnimator.ofFloat(
            binding.llPlayTime, "translationX", -DensityUtils.dp2px(200f).toFloat(), 0f
        )
        objectAnimator.duration = 500
        // The listener is attached after start(). The end callback still arrives later, and the
        // start callback it might miss is empty.
        objectAnimator.start()
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // After the slide-in, the bar stays for 5000 ms. A skip tap cancels that timer,
                // hides the bar immediately and seeks the player to the saved timestamp.
                hideProgressAfter(5000)
                binding.tvSkip.setOnClickListener {
                    progressJob?.cancel()
                    hideProgressAfter(0)
                    playerPresenter?.seekTo(timestamp)
                }
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
    }

    private fun getSectionProgress(fileId: String?) {
        //延迟两秒后再设置
        lifecycleScope.launch {
            // Waits two seconds before querying. runCatching means a null fileId or a failed
            // request simply shows no bar.
            delay(2000)
            runCatching {
                val api = ServiceLocator.get(UserApi::class.java)
                val result =
                    api.getVideoPlayTimeBySubject(subjectDetail.id, fileId!!).toResult()
                // The bar only appears when the result carries data; otherwise nothing changes on
                // screen.
                if (result.hasData()) {
                    showLastPlayTime(result.data!!.timestamp)
                }
                result
            }
        }
    }

    private fun hideProgressAfter(delayTime: Long) {
        // Each call overwrites progressJob. An earlier timer keeps running unless it was cancelled
        // first.
        progressJob = lifecycleScope.launch {
            delay(delayTime)
            binding.llPlayTime.visibility = View.GONE
            binding.tvSkip.setOnClickListener(null)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun showEmpty() {
        //恢复高度
        binding.flPlayer.let {
            val lp = findViewById<FrameLayout>(ViewIds.flPlayer).layoutParams
            // Restores the height from a dimension resource with full width, rather than the 60%
            // of width set in initView.
            lp.height = DensityUtils.getDimension(DimenRes.playerHeight).toInt()
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = lp
        }
        binding.flChild.visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun showContent() {
        binding.player.visibility = View.VISIBLE
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun showNetworkError() {
        // Hides the child area and stretches the player to match its parent in both directions
        // before switching to landscape.
        binding.flChild.visibility = View.GONE
        binding.flPlayer.let {
            val lp = findViewById<FrameLayout>(ViewIds.flPlayer).layoutParams
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = lp
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * EventBus delivers on the main thread, so the coroutine launched from here starts on the main
     * dispatcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getProgress(event: SubjectVideoSection) {
        getSectionProgress(event.section.fileId)
    }

    override fun showToast(message: String?) {
        ToastUtils.show(message)
    }

    override fun showLoading() {
        loadingDialog = DialogHelper.showLoading(this)
    }

    override fun hideLoading() {
        loadingDialog?.cancel()
    }

    override fun onBackPressed() {
        // In landscape, Back asks the presenter to leave landscape instead of finishing the
        // activity.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            playerPresenter?.setLandscape(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initView must run first, since it sizes the player container and adds the fragment. Only
        // after setupPlayer creates the presenter is EventBus registered, so events can reach it.
        initView()
        setupPlayer()
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        // Unregistered before the presenter detaches, so no late event starts a progress fetch
        // during teardown.
        EventBusUtil.unregister(this)
        playerPresenter?.detachView()
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from the stopped state pauses the player rather than resuming playback.
        playerPresenter?.pausePlayer()
    }

    override fun onStop() {
        super.onStop()
        playerPresenter?.stopPlayer()
        // The position is read after stopPlayer, and only when a presenter exists.
        playerPresenter?.let { reportProgress(it.getCurrentPosition()) }
    }

}
