package com.lorrovia.cloud.main.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The inviting user of a FissionInviteUserBean row.
 */
@Keep
data class InviteUser(
    @SerializedName("avatar") var avatar: String = "",
    @SerializedName("nick_name") var nickName: String = ""
)
