/*
 * Carries four string fields that default to empty, and is made Parcelable by the Parcelize
 * plugin.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfflineSignBean(
    val liveId: String = "",
    val name: String = "",
    val phone: String = "",
    val company: String = ""
): Parcelable
