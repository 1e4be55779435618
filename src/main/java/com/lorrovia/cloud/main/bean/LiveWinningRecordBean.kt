/*
 * Gson model for one draw's winners list; isExpand sits outside the constructor, so equals,
 * hashCode and toString ignore it.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

//直播中获奖名单
data class LiveWinningRecordBean(
    @SerializedName("lotteryAt")
    val lotteryAt: String = "",
    @SerializedName("lottery_users")
    val lotteryUsers: List<UserInfoBean> = emptyList(),
    @SerializedName("title")
    val title: String = ""
) {
    var isExpand = false
}
