/*
 * Renders one gift notice (avatar, nickname, message and an SVGA effect) and runs its life as a
 * chain of animations. Once bound, it slides in from the left, waits, fades upward, and then
 * reports to its delegate, which in LiveGiftContainer removes it. The delegate is held weakly, and
 * detaching passes any stored animator to cancelAnimator.
 */
package com.lorrovia.cloud.main.module.live.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.LiveRewardBean
import com.lorrovia.cloud.module_service.ext.cancelAnimator
import com.lorrovia.cloud.module_service.ext.whenLaidOut
import app.pay.bridge.SvgaLoader
import app.util.ImageUtil
import com.dranorix.lib.view.custom.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference

class LiveGiftItemView(
  context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  /**
   * Each animator is kept so that a restart or a detach can hand it to cancelAnimator first.
   */
  private var slideInAnimator: Animator? = null
  private var fadeOutAnimator: Animator? = null
  private var payload: LiveRewardBean? = null
  private var delegateRef: WeakReference<GiftItemDelegate>? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.item_live_gift, this, true)
  }

  private fun slideIn() {
    slideInAnimator?.let { it.cancelAnimator() }
    // Starts one full width left of its resting place; for example, a 600 px row begins at -600.
    val animator = ObjectAnimator.ofFloat(this, "translationX", getMeasuredWidth() * -1f, 0f)
    slideInAnimator = animator
    animator.duration = 300
    animator.interpolator = LinearInterpolator()
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) = Unit
      override fun onAnimationEnd(animation: Animator) {
        // The fade chains from the end of the slide, so an item spends about 0.3 s coming in, 3.8
        // s shown and 0.3 s going out.
        fadeOut()
      }

      override fun onAnimationCancel(animation: Animator) = Unit
      override fun onAnimationRepeat(animation: Animator) = Unit
    })
    animator.start()
  }

  private fun fadeOut() {
    fadeOutAnimator?.let { it.cancelAnimator() }
    // Moves up by its own height while fading to transparent, both over the set's 300 ms.
    val animatorX = ObjectAnimator.ofFloat(this, "translationY", 0f, getMeasuredHeight() * -1f)
    val animatorY = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    val animatorSet = AnimatorSet()
    fadeOutAnimator = animatorSet
    animatorSet.play(animatorX).with(animatorY)
    animatorSet.duration = 300
    animatorSet.interpolator = LinearInterpolator()
    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) = Unit
      override fun onAnimationEnd(animation: Animator) {
        // Reports with the bound payload so the delegate can free this row's slot.
        delegateRef?.get()?.onGiftItemFinished(payload, this@LiveGiftItemView)
      }

      override fun onAnimationCancel(animation: Animator) = Unit
      override fun onAnimationRepeat(animation: Animator) = Unit
    })
    animatorSet.startDelay = 3800
    animatorSet.start()
  }

  fun bind(payload: LiveRewardBean) {
    this.payload = payload
    val avatarView = findViewById<RoundedImageView>(R.id.iv_avatar)
    val nicknameView = findViewById<TextView>(R.id.tv_nick_name)
    val messageView = findViewById<TextView>(R.id.tv_gift_content)
    val effectView = findViewById<SVGAImageView>(R.id.svga_gift)

    ImageUtil.loadUrl(avatarView, payload.userAvatar)
    nicknameView.text = payload.userNickName
    messageView.text = payload.giftContent

    SvgaLoader.loadUrlIntoView(payload.giftUrl, WeakReference(effectView))
    // slideIn reads the measured width, so it is deferred through whenLaidOut rather than called
    // here directly.
    whenLaidOut {
      slideIn()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Both animators, including a fade still in its 3800 ms start delay, go to cancelAnimator when
    // the view leaves the window.
    fadeOutAnimator?.let { it.cancelAnimator() }
    slideInAnimator?.let { it.cancelAnimator() }
  }

  fun setDelegate(delegate: GiftItemDelegate) {
    delegateRef = WeakReference(delegate)
  }
}
