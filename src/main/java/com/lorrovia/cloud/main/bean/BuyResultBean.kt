/*
 * Purchase result: an order number and whether payment is still needed, false by default.
 */
package com.lorrovia.cloud.main.bean

data class BuyResultBean(
    var need_pay: Boolean = false,
    var order_no: String = ""
)
