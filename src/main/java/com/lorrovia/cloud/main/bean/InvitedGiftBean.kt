package com.lorrovia.cloud.main.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 分享直播间领取的奖品 (the live's "fission_desc").
 */
@Parcelize
data class InvitedGiftBean(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("rule")
    var rule: String = "",
    @SerializedName("share_desc")
    var shareDesc: String = "",
    @SerializedName("share_pic")
    var sharePic: String = ""
) : Parcelable
