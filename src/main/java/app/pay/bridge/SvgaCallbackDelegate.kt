/*
 * Forwards SVGA parse results to a callback that is held only weakly, so once that callback is
 * collected, both the error and the loaded entity are silently dropped.
 */
package app.pay.bridge

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference

/**
 * 作用：SVGA 文件加载回调，直接代理方法
 */
class SvgaCallbackDelegate(private val callback: WeakReference<SVGAParser.ParseCompletion>) : SVGAParser.ParseCompletion {
    override fun onError() {
        callback.get()?.onError()
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        callback.get()?.onComplete(videoItem)
    }

}
