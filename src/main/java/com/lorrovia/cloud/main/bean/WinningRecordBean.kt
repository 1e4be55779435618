/*
 * Gson-mapped winning record: an id and the optional sharing user.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class WinningRecordBean(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("shared_user")
    val sharedUser: UserInfoBean? = null,
)
