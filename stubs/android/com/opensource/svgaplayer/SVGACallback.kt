// Stand-in for com.opensource.svgaplayer.SVGACallback (SVGAPlayer-Android, not served by Maven
// Central): the playback events of an SVGAImageView.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
