/*
 * Starts SVGA decoding on the parser's shared instance, from a URL or from an assets file, and
 * picks a completion adapter for each entry point: one that plays the result in a weakly held
 * view, one that forwards it to a weakly held callback, or one that calls optional lambdas. A null
 * or empty name or URL skips the decode, so no callback of any kind fires.
 */
package app.pay.bridge

import android.text.TextUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL

/**
 * SVGA 动画加载工具。
 */
object SvgaLoader {
    /**
     * 从网络加载SVGA并把数据设置给SVGAImageView
     * */
    fun loadUrlIntoView(url: String?, svgaView: WeakReference<SVGAImageView>) {
        if (!TextUtils.isEmpty(url)) {
            // Because the view is held weakly, a view that is collected before decoding finishes
            // receives nothing.
            SVGAParser.shareParser().decodeFromURL(URL(url), SvgaViewCallback(svgaView))
        }
    }

    /**
     * 从网络加载SVGA文件, 结果交给传入的回调
     * */
    fun loadUrlWithCallback(url: String?, callback: WeakReference<SVGAParser.ParseCompletion>) {
        if (!TextUtils.isEmpty(url)) {
            SVGAParser.shareParser().decodeFromURL(URL(url), SvgaCallbackDelegate(callback))
        }
    }

    /**
     * 从assets加载SVGA文件
     *
     * @param fileName    assets中文件名
     * @param onVideoItem SVGA文件加载完成，准备好播放的回调方法
     * @param onError     SVGA文件加载错误的回调方法
     */
    fun loadFromFile(
        fileName: String,
        onVideoItem: ((SVGAVideoEntity) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        if (!TextUtils.isEmpty(fileName)) {
            SVGAParser.shareParser().decodeFromAssets(fileName, SvgaCallbackWrapper(onVideoItem, onError))
        }
    }
}
