/*
 * Splits incoming gift messages into a priority queue and a normal queue, and tells up to two
 * observers whenever either one grows. Notification is posted to the main looper, so observers run
 * on the main thread whatever thread called enqueue. They then pull items with pollPriority or
 * pollNormal. Setting an observer notifies it at once, so items queued before it registered are
 * not left waiting.
 */
package com.lorrovia.cloud.main.module.live.common

import android.os.Handler
import android.os.Looper
import com.lorrovia.cloud.main.bean.LiveCommunicateBean
import java.util.concurrent.LinkedBlockingDeque

class GiftQueue {

  private val handler = Handler(Looper.getMainLooper())

  private var primaryObserver: GiftQueueObserver? = null
  private var secondaryObserver: GiftQueueObserver? = null

  private val normalQueue = LinkedBlockingDeque<LiveCommunicateBean>()
  private val priorityQueue = LinkedBlockingDeque<LiveCommunicateBean>()


  private fun notifyObservers() {
    primaryObserver?.onQueueUpdated()
    secondaryObserver?.onQueueUpdated()
  }

  fun pollPriority(): LiveCommunicateBean? {
    return priorityQueue.poll()
  }

  fun pollNormal(): LiveCommunicateBean? {
    return normalQueue.poll()
  }


  fun enqueue(liveCommunicateBean: LiveCommunicateBean) {
    // Only messages of type 2 are queued; any other type is dropped without notifying anyone.
    when (liveCommunicateBean.type) {
      2 -> {
        // These gift ids are played by the full-screen container
        val targetQueue = when (liveCommunicateBean.liveRewardBean?.giftId) {
          "10" -> priorityQueue
          "11" -> priorityQueue
          "14" -> priorityQueue
          "21" -> priorityQueue
          else -> normalQueue
        }
        targetQueue.putLast(liveCommunicateBean)
        handler.post { notifyObservers() }
      }
    }
  }

  fun setSecondaryObserver(observer: GiftQueueObserver) {
    secondaryObserver = observer
    observer.onQueueUpdated()
  }

  fun setPrimaryObserver(observer: GiftQueueObserver) {
    primaryObserver = observer
    observer.onQueueUpdated()
  }


  fun clearSecondaryObserver() {
    secondaryObserver = null
  }

  fun clearPrimaryObserver() {
    primaryObserver = null
  }

  interface GiftQueueObserver {
    fun onQueueUpdated()
  }
}
