/*
 * One invitation ranking row; share_user_id maps to userId, and body fields stay out of equals and
 * copy.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class LiveInvitorRankBean(
    var count: String = "",
    @SerializedName("share_user_id")
    val userId: String = "",
    val user: UserInfoBean? = null
) {
    var invitedGiftData: InvitedGiftBean? = null
    var type:Int = 0
}
