/*
 * Holds one top-level label/value node whose children are CityBean nodes.
 */
package com.lorrovia.cloud.module_service.base.bean

data class AddressBean(
    var children: List<CityBean> = emptyList(),
    var label: String = "",
    var value: String = ""
)
