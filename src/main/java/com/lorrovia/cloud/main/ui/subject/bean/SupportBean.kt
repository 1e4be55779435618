/*
 * Holds a supporter's nick name and avatar as read from JSON.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import com.google.gson.annotations.SerializedName

data class SupportBean(
    @SerializedName("nick_name")
    val name: String,
    @SerializedName("avatar")
    val avatar: String
)
