/*
 * Leaf label/value node with no children; both fields default empty.
 */
package com.lorrovia.cloud.module_service.base.bean

data class DistrictBean(var label: String = "", var value: String = "")
