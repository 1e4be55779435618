/*
 * Gson model mapping user_sort to userSort and count to userTotalAmount.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class UserSortBean(
    @SerializedName("user_sort")
    val userSort: Int = 0,
    @SerializedName("count")
    val userTotalAmount: Int = 0
)
