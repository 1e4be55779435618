package app.pay.bridge

import com.opensource.svgaplayer.h_2
import com.opensource.svgaplayer.j
import java.lang.ref.WeakReference

/**
 * 作用：SVGA 文件加载回调，直接代理方法
 */
class SvgaCallbackDelegate(private val callback: WeakReference<h_2.d_2>) : h_2.d_2 {
    /**
     * Once the weakly held callback is collected, both results are silently dropped.
     */
    override fun a() {
        callback.get()?.a()
    }

    override fun b(videoItem: j) {
        callback.get()?.b(videoItem)
    }

}
