/*
 * Wraps a single test_code value, whose default allows construction with no arguments.
 */
package com.lorrovia.cloud.main.bean

data class PhoneVerifyBean(
    val test_code:String=""
)
