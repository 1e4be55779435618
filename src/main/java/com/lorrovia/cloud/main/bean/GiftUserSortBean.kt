/*
 * Carries a user's sort position and total amount, which Gson reads from snake_case JSON keys.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class GiftUserSortBean(
        @SerializedName("user_sort")
        val userSort: Int = 0,
        @SerializedName("user_total_amount")
        val userTotalAmount: Int = 0
)
