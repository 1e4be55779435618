/*
 * Shows the About screen: title bar, app version and a set of rows that each open a page or start
 * an action. The four document rows pass a type from 0 to 3 and their own label text to
 * AboutDetailActivity.createIntent. The detail screen uses the type to pick which document field
 * to show and the label as its title. The contact row fetches customer-service settings on
 * lifecycleScope and opens the WeChat customer-service helper only when ServiceStatus reports it
 * available.
 */
package com.lorrovia.cloud.main.ui.activity.mine.about

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.toResult
import com.tencent.bugly.beta.Beta
import app.resource.ColorRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.api.HomeDataApi
import app.share.wx.api.ServiceStatus
import app.share.wx.service.WxCustomerServiceHelper
import app.network.client.ServiceLocator
import app.util.AppInfoUtil
import app.util.DensityUtils
import app.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class AboutActivity : BaseModuleActivity() {

    override fun getLayoutId() = ResourceIdsPrimary.activity_about

    override fun initView() {
        initTitleBar(getString(ResourceIdsSecondary.main_about))
        getTitleBar()?.rlBg?.setBackgroundColor(DensityUtils.color(ColorRes.title_bar_background))
        findViewById<TextView>(ViewIds.tvVersion).text = AppInfoUtil.getVersionName()
        //检查更新
        findViewById<TextView>(ViewIds.tvCheckUpdate).setOnClickListener {
            // 检查更新
            Beta.checkUpgrade(true,false)
        }
        //关于我们
        findViewById<TextView>(ViewIds.tvAboutUs).setOnClickListener {
            // Type 0 maps to aboutUs on the detail screen, and the row's text becomes that
            // screen's title, so changing the label also changes the title.
            startActivity(AboutDetailActivity.createIntent(0, findViewById<TextView>(ViewIds.tvAboutUs).text.toString()))
        }
        //用户协议
        findViewById<TextView>(ViewIds.tvServiceAgreement).setOnClickListener{
            startActivity(AboutDetailActivity.createIntent(1, findViewById<TextView>(ViewIds.tvServiceAgreement).text.toString()))
        }
        // Types 2 and 3 map to the service and privacy fields in the detail screen's when.
        findViewById<TextView>(ViewIds.tvService).setOnClickListener {
            startActivity(AboutDetailActivity.createIntent(2, findViewById<TextView>(ViewIds.tvService).text.toString()))
        }
        findViewById<TextView>(ViewIds.tvPrivacy).setOnClickListener {
            startActivity(AboutDetailActivity.createIntent(3, findViewById<TextView>(ViewIds.tvPrivacy).text.toString()))
        }
        //联系客服
        findViewById<TextView>(ViewIds.tvContactService).setOnClickListener {
            contactService()
        }

    }

    /**
     * A loading indicator is shown for the duration of a single request started on the activity's
     * lifecycle scope, so the request is cancelled if the activity is destroyed.
     */
    private fun contactService() {
        lifecycleScope.launch {
            showLoading()
            runCatching {
                // hasData and hasError are checked as two separate ifs rather than as if/else, so
                // each branch runs on its own condition.
                ServiceLocator.get(HomeDataApi::class.java).getCustomServer().toResult().also {
                    if (it.hasData()) {
                        // The non-null assertion relies on hasData meaning data is set.
                        val data = it.data!!
                        // Availability is checked only after the fetch succeeds, so a valid config
                        // still ends in the unavailable toast when the service is off.
                        if (ServiceStatus.getInstance().isAvailable) {
                            WxCustomerServiceHelper.openCustomerService(data.corpId, data.kfUrl)
                        } else{
                            ToastUtils.show(getString(ResourceIdsSecondary.customer_service_unavailable))
                        }
                    }
                    // An error result shows the same toast as a thrown failure in onFailure.
                    if (it.hasError()) {
                        it.error!!
                        ToastUtils.show("客服信息获取失败，请稍后重试")
                    }
                }
            }.onFailure {
                // a failure other than a cancellation is reported
                if (it !is CancellationException) ToastUtils.show("客服信息获取失败，请稍后重试")
            }
            // runCatching catches every throwable, cancellation included, so this line runs after
            // both the success path and the failure path.
            hideLoading()
        }
    }

    /**
     * Nothing is loaded up front; the only request on this screen is made when the contact row is
     * tapped.
     */
    override fun initData() {

    }
}
