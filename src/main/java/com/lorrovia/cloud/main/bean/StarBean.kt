/*
 * Tracks whether one star item is selected; isSelect is mutable so it can be toggled.
 */
package com.lorrovia.cloud.main.bean

data class StarBean(var isSelect: Boolean = false)
