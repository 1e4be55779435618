package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

//直播间赞赏消息
data class LiveRewardBean(
    @SerializedName("gift_name") var giftName: String = "",
    @SerializedName("gift_url") var giftUrl: String = "",
    @SerializedName("gift_id") var giftId: String = "",
    @SerializedName("gift_content") var giftContent: String = "",
    @SerializedName("total_amount") var totalAmount: Int = 0,
    @SerializedName("user_avatar") var userAvatar: String = "",
    @SerializedName("user_id") var userId: Int = 0,
    @SerializedName("user_nick_name") var userNickName: String = ""
)
