package com.lorrovia.cloud.main.module.live.common

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * onError() behaves like the container's onFinished(): it releases the playing flag and moves on to the next
 * gift.
 */
internal class GiftLoadCallback(
  private val container: LiveFullScreenGiftContainer
) : SVGAParser.ParseCompletion {

  override fun onComplete(videoItem: SVGAVideoEntity) {
    container.setVideoItem(videoItem)
    container.startAnimation()
  }
  override fun onError() {
    container.setPlaying(false)
    container.onPlaybackFinished()
  }
}
