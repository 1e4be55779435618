/*
 * Opens a WeChat customer-service chat for an enterprise ID and a service link, using the shared
 * API from ServiceStatus. When the installed WeChat reports a supported API level below the fixed
 * minimum, it returns without sending anything and gives the caller no signal.
 */
package app.share.wx.service

import app.share.wx.api.ServiceStatus
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI

object WxCustomerServiceHelper {
    /**
     * 打开微信客服
     *
     * @param corpIdcorpId   企业id
     * @param kfUrl    客服链接
     */
    fun openCustomerService(corpIdcorpId: String, kfUrl: String) {
        val api: IWXAPI = ServiceStatus.getInstance().getApi()
        // 微信版本过低时不支持打开客服
        val isOpenCs = api.wxAppSupportAPI >= 671090490
        if (!isOpenCs) return

        val req: WXOpenCustomerServiceChat.Req = WXOpenCustomerServiceChat.Req()
        //企业id
        req.corpId = corpIdcorpId

        //客服链接
        req.url = kfUrl
        //拉起客服界面
        api.sendReq(req)
    }
}
