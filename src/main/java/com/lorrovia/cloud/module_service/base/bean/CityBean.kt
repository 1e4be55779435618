/*
 * Middle label/value node, holding DistrictBean children; every field defaults empty.
 */
package com.lorrovia.cloud.module_service.base.bean

data class CityBean(
    var children: List<DistrictBean> = emptyList(),
    var label: String = "",
    var value: String = ""
)
