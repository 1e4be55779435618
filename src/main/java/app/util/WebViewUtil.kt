package app.util

import android.view.ViewGroup
import android.webkit.WebView

object WebViewUtil {

    @JvmStatic
    fun initSettings(webView: WebView, enableJs: Boolean) {
        webView.settings.apply {
            javaScriptEnabled = enableJs
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    /** Stops the page, detaches the view and destroys it. */
    @JvmStatic
    fun releaseWebView(webView: WebView?) {
        webView ?: return
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }
}
