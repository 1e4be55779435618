/*
 * Phone-change fields: the new phone, code and old_code, each an empty-string default.
 */
package com.lorrovia.cloud.main.bean

data class ChangePhoneParamsBean(
    var phone: String = "",
    var code: String = "",
    var old_code: String = ""
)
