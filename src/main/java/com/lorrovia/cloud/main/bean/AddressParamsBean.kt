/*
 * Mutable address fields, all defaulting to empty strings so an empty instance can be filled
 * later.
 */
package com.lorrovia.cloud.main.bean

data class AddressParamsBean(
    var name: String = "",
    var mobile: String = "",
    var province: String = "",
    var city: String = "",
    var distinct: String = "",
    var area_code: String = "",
    var detail: String = ""
)
