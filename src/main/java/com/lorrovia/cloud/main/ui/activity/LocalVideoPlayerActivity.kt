/*
 * A full-screen, screen-on activity that plays one local video file through a presenter. In
 * initView the presenter receives the VideoPlayerView, and in initData it is asked to play the
 * path from the intent's LocalVideoDataBean. onPause and onResume then stop and resume that
 * player.
 */
package com.lorrovia.cloud.main.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.LocalVideoDataBean
import com.lorrovia.cloud.main.ui.contract.StatusView
import com.lorrovia.cloud.main.ui.contract.VodPlayerContract
import com.lorrovia.cloud.module_service.base.base.BaseModuleMvpActivity
import com.dranorix.lib_media.vod.VideoPlayerView

class LocalVideoPlayerActivity : BaseModuleMvpActivity<VodPlayerContract.P>(),
    StatusView {

    /**
     * The StatusView callbacks have empty bodies, so status calls from the presenter do not change
     * this screen.
     */
    override fun showEmpty() {
    }

    override fun showContent() {
    }

    override fun showNetworkError() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_local_video_player
    }

    override fun initView() {
        val player = findViewById<VideoPlayerView>(R.id.player)
        // The presenter is handed the player view here, and playLocalFile in initData targets that
        // same player.
        presenter.initPlayer(player)
        findViewById<ImageView>(R.id.iv_head_back).setOnClickListener(this::onBackClick)
    }

    override fun getPresenterClass(): Class<VodPlayerContract.P> {
        return VodPlayerContract.P::class.java
    }

    override fun initData() {
        // The !! throws if the activity is started without a "KEY_DATA" parcelable extra.
        val data = intent.getParcelableExtra<LocalVideoDataBean>("KEY_DATA")!!
        findViewById<TextView>(R.id.tv_head_title).text = data.title
        // TextUtils.isEmpty is true for both null and "", so a missing path shows the error text
        // and nothing is played.
        if (TextUtils.isEmpty(data.path)) {
            findViewById<TextView>(R.id.tv_head_error_info).setText(R.string.local_video_no_path)
        } else {
            presenter.playLocalFile(data.path)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // window features have to be requested before the content is set up in super.onCreate
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // FLAG_FULLSCREEN hides the status bar, and FLAG_KEEP_SCREEN_ON stops the display sleeping
        // during playback.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the activity leaves the foreground and is resumed in onResume.
        presenter.stopPlayer()
    }

    override fun onResume() {
        super.onResume()
        presenter.resumePlayer()
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
