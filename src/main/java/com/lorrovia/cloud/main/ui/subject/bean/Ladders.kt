package com.lorrovia.cloud.main.ui.subject.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The JSON key "ladders" fills item, so the list's name differs from its key.
 */
data class Ladders(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("ladders")
    val item: ArrayList<LadderItem>
)
