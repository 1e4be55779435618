package app.paysdk.wx

import app.share.wx.api.ServiceStatus
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 微信支付: sends the order to WeChat; the outcome comes back through the WeChat response handler.
 */
object WxPayApi {
    fun pay(bean: WxPayBean) {
        val req = PayReq()
        req.appId = bean.appId
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.packageValue = bean.packageName
        req.nonceStr = bean.nonceStr
        req.timeStamp = bean.timestamp
        req.sign = bean.sign
        ServiceStatus.getInstance().getApi().sendReq(req)
    }
}
