/*
 * Pairs an order with its payment info string, both defaulting to empty values.
 */
package com.lorrovia.cloud.main.bean

data class AliPayResultBean(

    var order: PayOrderInfoBean = PayOrderInfoBean(),
    val payInfo: String = ""//支付信息
)
