package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

/**
 * 直播间在线人数 (socket event "users_total").
 */
data class JoinUserTotalBean(
    @SerializedName("users_total") var userTotal: Int? = null
)
