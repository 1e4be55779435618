/*
 * Gson model mapping the JSON key count into the String field sum, alongside user and user_id.
 */
package com.lorrovia.cloud.main.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FissionInviteUserBean(
    @SerializedName("count") var sum: String = "",
    @SerializedName("user") var user: InviteUser = InviteUser(),
    @SerializedName("user_id") var userId: Int = 0
)
