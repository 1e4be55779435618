package com.lorrovia.cloud.main.ui.subject.bean

import com.google.gson.annotations.SerializedName

/**
 * Ladder and price are both kept as the received strings and are not parsed here.
 */
data class LadderItem(
    @SerializedName("ladder")
    val ladder: String,
    @SerializedName("price")
    val price: String
)
