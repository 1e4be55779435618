/*
 * Tiered pricing block from JSON: an enabled flag, a type string and its tier list, parceled by
 * Parcelize.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class Ladders(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("ladders")
    val item: ArrayList<LadderItem>
) : Parcelable
