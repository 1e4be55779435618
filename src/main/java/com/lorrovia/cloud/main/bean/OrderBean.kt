/*
 * Holds an order's identifiers and whether payment is needed.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class OrderBean(
    var order_no: String = "",
    var id: String = ""
) {
    /**
     * Declared in the body, so the generated equals, copy and toString ignore it; Gson reads key
     * need_pay.
     */
    @SerializedName("need_pay")
    var needPay = false
}
