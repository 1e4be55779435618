/*
 * Plays priority-queue gifts full screen, one at a time, as single-loop SVGA animations. The
 * playing flag gates playNextGift: it is set before a load starts and cleared when the animation
 * finishes or fails to load (through GiftLoadCallback), after which the next gift is pulled. The
 * view holds the queue's secondary observer slot while attached and gives it up on detach.
 */
package com.lorrovia.cloud.main.module.live.common

import android.content.Context
import android.util.AttributeSet
import app.pay.bridge.SvgaLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback
import java.lang.ref.WeakReference

class LiveFullScreenGiftContainer(
  context: Context, attrs: AttributeSet?
) : SVGAImageView(context, attrs), GiftQueue.GiftQueueObserver {

  /**
   * This field keeps a strong reference to the callback, because the loader is given only a
   * WeakReference to it.
   */
  private val loadCallbackLazy = lazy { GiftLoadCallback(this) }
  private var giftQueue: GiftQueue? = null
  private var playing = false

  init {
    loops = 1
    // onFinished() clears the playing flag and pulls the next gift, so finishing one item starts the next.
    callback = object : SVGACallback {
      override fun onFinished() {
        setPlaying(false)
        onPlaybackFinished()
      }

      override fun onRepeat() = Unit

      override fun onStep(frame: Int, percentage: Double) = Unit
    }
  }

  private fun getLoadCallback(): GiftLoadCallback = loadCallbackLazy.value

  fun onPlaybackFinished() {
    playNextGift()
  }

  fun setPlaying(playing: Boolean) {
    this.playing = playing
  }
  private fun playNextGift() {
    if (playing) {
      return
    }
    val payload = giftQueue?.pollPriority()?.liveRewardBean ?: return
    playing = true
    SvgaLoader.loadUrlWithCallback(payload.giftUrl, WeakReference(getLoadCallback()))
  }

  fun stopPlayback() {
    giftQueue?.clearSecondaryObserver()
    playing = false
  }

  override fun onQueueUpdated() {
    playNextGift()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    giftQueue?.setSecondaryObserver(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopPlayback()
  }

  fun setGiftQueue(giftQueue: GiftQueue) {
    this.giftQueue = giftQueue
    // If the view is not yet attached, onAttachedToWindow does the registration instead.
    if (isAttachedToWindow) {
      giftQueue.setSecondaryObserver(this)
    }
  }
}
