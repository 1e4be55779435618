package app.pay.bridge

import com.opensource.svgaplayer.h_2
import com.opensource.svgaplayer.j

/**
 * 作用：SVGA 文件加载回调包装
 */
class SvgaCallbackWrapper(
    private val onVideoItem: ((j) -> Unit)?,
    private val onError: (() -> Unit)?
) : h_2.d_2 {
    /**
     * Either lambda may be null, and then that outcome is silently ignored.
     */
    override fun a() {
        onError?.invoke()
    }

    override fun b(videoItem: j) {
        onVideoItem?.invoke(videoItem)
    }

}
