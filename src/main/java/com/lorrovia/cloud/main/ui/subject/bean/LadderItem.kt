/*
 * One tier of a tiered price, mapped by Gson and parceled automatically by the Parcelize plugin.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LadderItem(
    @SerializedName("ladder")
    val ladder: String,
    @SerializedName("price")
    val price: String
) : Parcelable
