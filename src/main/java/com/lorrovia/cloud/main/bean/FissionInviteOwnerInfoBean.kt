/*
 * Gson model mapping the JSON keys count and user_sort to count and userSort, each defaulting to
 * 0.
 */
package com.lorrovia.cloud.main.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FissionInviteOwnerInfoBean(
    /**
     * 邀请人数
     */
    @SerializedName("count") var count: Int = 0,
    @SerializedName("user_sort") var userSort: Int = 0
)
