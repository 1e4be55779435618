/*
 * Shows a titled WebView page described by a WebViewDataBean that comes with the launching intent.
 * start stores the bean under the "DATA" key, and initView reads it back, sets the title and
 * configures the view. initData loads the bean's URL and relies on initView having set mDataBean
 * first. A loading dialog covers only the first page start, and it is hidden whenever any page
 * finishes.
 */
package com.lorrovia.cloud.module_service.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lorrovia.cloud.module_service.R
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity

import app.util.WebViewUtil

class WebActivity : BaseModuleActivity() {

    private lateinit var mDataBean: WebViewDataBean

    private var firstLoad = true

    /**
     * The view is looked up again on every access rather than cached.
     */
    private val webViewCore: WebView get() = findViewById(R.id.web)

    override fun getLayoutId() = R.layout.activity_web

    override fun initView() {
        mDataBean = intent.getParcelableExtra<WebViewDataBean>("DATA")!!
        val title = mDataBean.title
        initTitleBar(title)
        WebViewUtil.initSettings(webViewCore, mDataBean.isEnableJs)
        webViewCore.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Only the first navigation shows the dialog; pages opened later from links load
                // without it.
                if (firstLoad) {
                    showLoading()
                    firstLoad = false
                }
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is no
        // earlier page.
        if (webViewCore.canGoBack()) {
            webViewCore.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webViewCore.loadUrl("")
        webViewCore.clearCache(true)
        // 注意如果存在，在退出界面的时候，需要释放它
        webViewCore.destroy()
        super.onDestroy()
    }

    override fun initData() {
        webViewCore.loadUrl(mDataBean.url)
    }

    companion object {
        fun start(
            activity: Activity,
            dataBean: WebViewDataBean
        ) {
            Intent(activity, WebActivity::class.java)
                .putExtra("DATA", dataBean)
                .run {
                    activity.startActivity(this)
                }
        }
    }
}
