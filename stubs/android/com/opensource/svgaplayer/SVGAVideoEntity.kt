// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer-Android, not served by Maven
// Central): one loaded animation file, as SVGAParser hands it to SVGAImageView.
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor(internal val bytes: ByteArray)
