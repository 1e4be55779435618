/*
 * Hosts a WebView that loads a binding page with the saved session token in its query string. A
 * loading indicator shows from page start to page finish. The activity closes itself once the page
 * URL contains "/transfer". The WebViewClient calls back into the activity for the loading state
 * and for every resource request, and each request triggers the URL check.
 */
package com.lorrovia.cloud.main.ui.activity

import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.WebViewUtil
import com.lorrovia.cloud.main.R
import app.session.SessionManager
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity

class CompleteInfoWebActivity : BaseModuleActivity() {

    /**
     * Looked up on each access rather than cached.
     */
    private val webView: WebView
        get() = findViewById(R.id.webView)

    override fun getLayoutId(): Int = R.layout.main_activity_complete_info_web

    override fun initView() {
        val token = SessionManager.restoreToken()
        WebViewUtil.initSettings(webView, true)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            // Returns the default result, so no request is altered; the hook only triggers the URL
            // check.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                onResourceRequested()
                return super.shouldInterceptRequest(view, request)
            }
        }
        val url = "https://m.learning-site.example/wx/bind?token=$token"
        webView.loadUrl(url)
    }

    // Requests arrive off the main thread; the page check runs on the UI thread
    private fun onResourceRequested() {
        // A null or empty URL is skipped. A match anywhere in the URL counts, so both
        // ".../transfer" and ".../bind?next=/transfer" would close the activity.
        runOnUiThread {
            val url = webView.url
            if (!TextUtils.isEmpty(url)) {
                if (url!!.contains("/transfer")) {
                    finish()
                }
            }
        }
    }

    override fun initData() {}

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        }
    }

    override fun onDestroy() {
        // Releases the WebView before the base teardown runs.
        WebViewUtil.releaseWebView(webView)
        super.onDestroy()
    }
}
