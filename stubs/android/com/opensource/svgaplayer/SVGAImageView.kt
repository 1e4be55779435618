// Stand-in for com.opensource.svgaplayer.SVGAImageView (SVGAPlayer-Android, not served by Maven
// Central): a renderer stand-in. It draws no animation (the ImageView shows whatever it holds);
// startAnimation "plays" the set item for PLAY_MILLIS per loop and then reports onFinished.
// loops <= 0 plays without end, so no finish is reported.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    var loops = 0
    var callback: SVGACallback? = null
    private var videoItem: SVGAVideoEntity? = null
    private val finish = Runnable { callback?.onFinished() }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
    }

    fun startAnimation() {
        removeCallbacks(finish)
        if (videoItem != null && loops > 0) {
            postDelayed(finish, PLAY_MILLIS * loops)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(finish)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PLAY_MILLIS = 1000L
    }
}
