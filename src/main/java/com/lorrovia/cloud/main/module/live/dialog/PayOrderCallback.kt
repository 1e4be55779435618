/*
 * Turns the result of order creation into the next payment step. It picks WeChat when the chosen
 * way's payName equals a localized string, and Alipay otherwise; a failed order only shows a
 * toast. The two callbacks do the same thing, one for LiveGiftDialog and one for SendGiftDialog.
 */
package com.lorrovia.cloud.main.module.live.dialog

import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.OrderBean
import com.lorrovia.cloud.main.bean.PayWayBean
import app.util.ToastUtils

class PayOrderCallback(
    private val dialog: LiveGiftDialog,
    private val payWay: PayWayBean
) : (Boolean, OrderBean?) -> Unit {

    override fun invoke(success: Boolean, orderBean: OrderBean?) {
        dialog.mLoadingDialog?.cancel()
        if (success) {
            if (payWay.payName == dialog.getString(R.string.wx_pay)) {
                // orderBean!! throws if success is reported with a null order.
                dialog.wxPay(orderBean!!)
            } else {
                dialog.aliPay(orderBean!!)
            }
        } else {
            ToastUtils.show("生成订单失败")
        }
    }
}

internal class SendGiftPayOrderCallback(private val fragment: SendGiftDialog, private val payWay: PayWayBean) :
    (Boolean, OrderBean?) -> Unit {
    override fun invoke(success: Boolean, bean: OrderBean?) {
        fragment.mLoadingDialog?.cancel()
        if (success) {
            if (payWay.payName == fragment.getString(R.string.wechat_pay)) {
                fragment.wxPay(bean!!)
            } else {
                fragment.aliPay(bean!!)
            }
        } else {
            ToastUtils.show("生成订单失败")
        }
    }

}
