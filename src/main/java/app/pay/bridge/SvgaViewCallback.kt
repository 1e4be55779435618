package app.pay.bridge

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.h_2
import com.opensource.svgaplayer.j
import java.lang.ref.WeakReference

/**
 * 作用：SVGAImageView View 回调
 */
class SvgaViewCallback(private val viewRef: WeakReference<SVGAImageView>): h_2.d_2 {
    override fun b(videoItem: j) {
        // The view is looked up twice. If it is collected between the calls, s() is skipped.
        viewRef.get()?.setVideoItem(videoItem)
        viewRef.get()?.s()

    }

    override fun a() {

    }
}
