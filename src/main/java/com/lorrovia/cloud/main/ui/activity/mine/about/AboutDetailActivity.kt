/*
 * Shows one document as HTML in a WebView. Callers build the intent with createIntent; initData
 * shows loading and starts the fetch. The observer in initView hides loading, picks the field
 * matching KEY_TYPE and loads it into the WebView.
 */
package com.lorrovia.cloud.main.ui.activity.mine.about

import android.content.Intent
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.util.DensityUtils

class AboutDetailActivity: BaseModuleActivity() {


    /**
     * type 对应 AboutInfoBean 的字段：
     * 0:aboutUs
     * 1:serviceAgreement
     * 2:service
     * 3:privacy
     * 4:subjectArgreement
     */
    companion object {
        /**
         * KEY_DATA carries the title, not the content, and KEY_TYPE carries the field selector.
         */
        fun createIntent(type: Int , title : String) = Intent(DensityUtils.appContext(), AboutDetailActivity::class.java).also {
            it.putExtra("KEY_DATA", title)
            it.putExtra("KEY_TYPE", type)
        }
    }

    override fun getLayoutId() = ResourceIdsPrimary.activity_about_detail

    /**
     * ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes.
     */
    private val viewModel: AboutViewModel by lazy {
        ViewModelProvider(this)[AboutViewModel::class.java]
    }

    override fun initView() {
        // An intent without KEY_DATA throws here, so start this screen through createIntent.
        initTitleBar(intent.getStringExtra("KEY_DATA")!!)
        viewModel.infoLiveData.observe(this){
            hideLoading()
            // On failure loading is hidden but the WebView is left blank.
            if (it.isSuccess){
                // A missing type defaults to 0 (aboutUs), and any value outside 0 to 4 yields an
                // empty page.
                val content = when(intent.getIntExtra("KEY_TYPE",0)){
                    0->{
                        it.data!!.aboutUs
                    }
                    1->{
                        it.data!!.serviceAgreement
                    }
                    2->{
                        it.data!!.service
                    }
                    3->{
                        it.data!!.privacy
                    }
                    4->{
                        it.data!!.subjectArgreement
                    }else->{""
                    }
                }
                // With a null base URL, relative links or resources in the HTML have no base to
                // resolve against.
                findViewById<WebView>(ViewIds.webView).loadDataWithBaseURL(null, content,
                    "text/html",
                    "utf-8", null)
            }
        }

    }
    /**
     * The WebView is destroyed before super.onDestroy, while the view is still attached.
     */
    override fun onDestroy() {
        findViewById<WebView>(ViewIds.webView).destroy()
        super.onDestroy()
    }

    override fun initData() {
        showLoading()
        viewModel.fetchAboutInfo()
    }
}
