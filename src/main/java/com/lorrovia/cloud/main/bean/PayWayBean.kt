/*
 * Holds a payment option's icon, name and mutable selection flag; the flag counts in equality.
 */
package com.lorrovia.cloud.main.bean

data class PayWayBean(
    val icon: Int,
    val payName: String,
    var isSelect: Boolean = false
)
