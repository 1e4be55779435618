package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

/**
 * 进入直播间的用户 (socket event "live_user").
 */
data class JoinUserInfoBean(
    @SerializedName("user_nick_name") var nickName: String? = null
)
