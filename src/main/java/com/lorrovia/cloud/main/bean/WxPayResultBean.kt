/*
 * Pairs an order with its pay parameters, each defaulting to an empty instance.
 */
package com.lorrovia.cloud.main.bean

data class WxPayResultBean(
    var order: PayOrderInfoBean = PayOrderInfoBean(),
    var payInfo: WxPayInfoBean = WxPayInfoBean()
)
