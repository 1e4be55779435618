/*
 * Login request carrying a code, with type defaulting to "WX_APP" unless given.
 */
package com.lorrovia.cloud.main.bean

data class WxLoginBean(
    var code: String,
    val  type:String = "WX_APP"
)
