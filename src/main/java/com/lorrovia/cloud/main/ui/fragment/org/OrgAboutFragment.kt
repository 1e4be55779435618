/*
 * Shows an organization's description as HTML in a WebView. initView sets the page to fit a single
 * column with text at double size, initData loads the description from the OrgDetailBean argument,
 * and onDestroyView releases the WebView before the base class tears down.
 */
package com.lorrovia.cloud.main.ui.fragment.org

import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.util.WebViewUtil
import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.dranorix.lib.ui.base.BasePageFragment

/* 机构介绍页面 碎片*/
class OrgAboutFragment : BasePageFragment() {

    private val aboutWebView: WebView
        get() = view?.findViewById<View>(ViewIds.aboutWebView) as WebView

    protected override fun getContentView() = ResourceIdsPrimary.fragmentOrgAbout

    protected override fun initData() {
        // The KEY_DATA argument must hold an OrgDetailBean; an empty description leaves the
        // WebView blank.
        val bean = requireArguments().getParcelable<OrgDetailBean>("KEY_DATA")
        if (!TextUtils.isEmpty(bean!!.desc)) {
            aboutWebView.loadDataWithBaseURL(
                null,
                bean.desc!!,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    protected override fun initView() {
        aboutWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        aboutWebView.settings.setSupportZoom(false)
        aboutWebView.settings.displayZoomControls = true
        aboutWebView.settings.useWideViewPort = true
        aboutWebView.settings.loadWithOverviewMode = true
        aboutWebView.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Text is drawn at 200 percent of its normal size.
        aboutWebView.settings.textZoom = 200
    }


    override fun onDestroyView() {
        WebViewUtil.releaseWebView(aboutWebView)
        super.onDestroyView()
    }
}
