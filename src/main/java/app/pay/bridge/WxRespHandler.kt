/*
 * Turns WeChat SDK responses into EventBus events. Response type 1 (authorization) posts a
 * ResultEvent that carries the success flag and, on success, the auth code. Type 5 posts a
 * ToggleEvent that carries only the success flag. Denied and cancelled both count as false. Any
 * other error code or response type, and every incoming request, is ignored.
 */
package app.pay.bridge

import app.event.ResultEvent
import app.event.ToggleEvent
import app.util.EventBusUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WxRespHandler : IWXAPIEventHandler{
    override fun onResp(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED, // 微信授权 用户拒绝身份授权
            BaseResp.ErrCode.ERR_USER_CANCEL // 微信授权 用户点击取消并返回
            -> {
                if (1 == resp.type) { // 微信授权
                    EventBusUtil.post(ResultEvent(false))
                } else if (resp.type == 5) {
                    EventBusUtil.post(ToggleEvent(false))
                }
            }
            BaseResp.ErrCode.ERR_OK -> {
                val type = resp.type
                if (type == 1) { // 微信授权
                    // Only SendAuth.Resp exposes the code field, so a type-1 response is cast to
                    // that class here.
                    val code = (resp as SendAuth.Resp).code // 微信授权 获取code
                    EventBusUtil.post(ResultEvent(true, code))
                } else if (resp.type == 5) {
                    EventBusUtil.post(ToggleEvent(true))
                }
            }
            else -> {
            }
        }
    }

    override fun onReq(req: BaseReq?) {
    }
}
