/*
 * Shows up to three normal-queue gifts stacked vertically, each as a LiveGiftItemView that slides
 * in and later reports back to be removed. count tracks the rows on screen. Each time a row
 * finishes or the queue grows, fillItems polls enough items to refill the free slots. The
 * container holds the queue's primary observer slot only while attached.
 */
package com.lorrovia.cloud.main.module.live.common

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorrovia.cloud.main.bean.LiveRewardBean
import app.util.DensityUtils

class LiveGiftContainer : LinearLayoutCompat, GiftQueue.GiftQueueObserver, GiftItemDelegate {

  private val maxCount = 3
  private var count = 0
  private var giftQueue: GiftQueue? = null

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    clipChildren = false
    clipToPadding = false
    orientation = LinearLayoutCompat.VERTICAL
    // Views entering the layout animate translationY from -200 to 0 over 200 ms.
    layoutTransition = LayoutTransition().apply {
      val appear = ObjectAnimator.ofFloat(
        null, "translationY", -200f, 0f
      )
      appear.duration = 200
      setAnimator(LayoutTransition.APPEARING, appear)
      setAnimateParentHierarchy(false)
    }
  }

  private fun createItemView(): LiveGiftItemView {
    val itemParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    itemParams.setMargins(0, 0, 0, DensityUtils.dp2px(25f))
    return LiveGiftItemView(context).apply {
      layoutParams = itemParams
      setDelegate(this@LiveGiftContainer)
    }
  }

  private fun fillItems() {
    if (count >= maxCount) {
      return
    }
    // Each loop pass spends one free slot's poll; with count 1 it polls twice, and an empty poll
    // skips ahead without adding a row.
    var i = count
    while (i < maxCount) {
      ++i
      val payload = giftQueue?.pollNormal()?.liveRewardBean ?: continue
      ++count
      val itemView = createItemView()
      itemView.bind(payload)
      addView(itemView)
    }
  }

  /**
   * Called by the item view at the end of its fade; freeing the slot first lets fillItems pull the
   * next gift into it.
   */
  override fun onGiftItemFinished(bean: LiveRewardBean?, itemView: View) {
    --count
    removeView(itemView)
    fillItems()
  }

  override fun onQueueUpdated() {
    fillItems()
  }

  fun clearGifts() {
    giftQueue?.clearPrimaryObserver()
    // count is reset along with the views, so a later attach refills all three slots.
    removeAllViewsInLayout()
    count = 0
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    giftQueue?.setPrimaryObserver(this)
    layoutTransition?.setAnimateParentHierarchy(false)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    clearGifts()
  }

  fun setGiftQueue(giftQueue: GiftQueue) {
    this.giftQueue = giftQueue
    if (isAttachedToWindow) {
      giftQueue.setPrimaryObserver(this)
    }
  }

  fun getContainer(): ViewGroup = this
}
