/*
 * Per-user gift total; Gson maps the JSON keys sum, user and user_id here.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class LiveGiftBean(
    @SerializedName("sum")
    val sum: Int = 0,
    @SerializedName("user")
    val user: UserInfoBean? = null,
    @SerializedName("user_id")
    val userId: String = ""
)
