package com.lorrovia.cloud.main.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 一期抽奖的奖品 (an entry of the live's "lottery_data"); status is "un_start", "started" or
 * "finished" like the live itself.
 */
@Parcelize
data class LiveAwardBean(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("status")
    var status: String = ""
) : Parcelable {
    /** 是否选中 (local only) */
    @IgnoredOnParcel
    var isSelect: Boolean = false

    /** 未开始 */
    val isInStart: Boolean
        get() = status == "un_start"

    /** 已结束 */
    val isInFinish: Boolean
        get() = status == "finished"
}
