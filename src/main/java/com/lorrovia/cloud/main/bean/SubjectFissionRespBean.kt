/*
 * Gson response with the invited users under "data" and the inviting owner under "user". @Keep
 * stops shrinking from renaming it, and the defaults fill in when a key is missing.
 */
package com.lorrovia.cloud.main.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubjectFissionRespBean(
    @SerializedName("data")
    var data: List<FissionInviteUserBean> = ArrayList(),
    @SerializedName("user")
    var user: FissionInviteOwnerInfoBean = FissionInviteOwnerInfoBean()
)
