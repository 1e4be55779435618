/*
 * Holds one downloadable course file variant, mapped by Gson from keys such as Definition, Size
 * and Url.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class CourseDownloadInfoBean(
    @SerializedName("Definition") var definition: Int,
    @SerializedName("Size") var size: Long,
    @SerializedName("templateName") var templateName: String,
    @SerializedName("Url") var url: String
)
