package com.lorrovia.cloud.main.module.live.common

import com.opensource.svgaplayer.h_2
import com.opensource.svgaplayer.j

/**
 * a() behaves like the container's own a(): it releases the playing flag and moves on to the next
 * gift.
 */
internal class GiftLoadCallback(
  private val container: LiveFullScreenGiftContainer
) : h_2.d_2 {

  override fun b(videoItem: j) {
    container.setVideoItem(videoItem)
    container.s()
  }
  override fun a() {
    container.setPlaying(false)
    container.onPlaybackFinished()
  }
}
