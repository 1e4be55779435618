/*
 * Adapts two optional lambdas to SVGAParser.ParseCompletion; a null lambda ignores its outcome, so
 * callers can pass only the case they care about.
 */
package app.pay.bridge

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 作用：SVGA 文件加载回调包装
 */
class SvgaCallbackWrapper(
    private val onVideoItem: ((SVGAVideoEntity) -> Unit)?,
    private val onError: (() -> Unit)?
) : SVGAParser.ParseCompletion {
    override fun onError() {
        onError?.invoke()
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        onVideoItem?.invoke(videoItem)
    }

}
