package app.pay.bridge

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference

/**
 * 作用：SVGAImageView View 回调
 */
class SvgaViewCallback(private val viewRef: WeakReference<SVGAImageView>): SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // The view is looked up twice. If it is collected between the calls, startAnimation() is skipped.
        viewRef.get()?.setVideoItem(videoItem)
        viewRef.get()?.startAnimation()

    }

    override fun onError() {

    }
}
