/*
 * Payment parameters as strings, all defaulting to empty; backticks let one field use the keyword
 * package.
 */
package com.lorrovia.cloud.main.bean

data class WxPayInfoBean(
    var `package`: String = "",
    var appid: String = "",
    var noncestr: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    var sign: String = "",
    var timestamp: String = ""
)
