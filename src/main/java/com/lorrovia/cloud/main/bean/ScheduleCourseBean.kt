/*
 * Course title and image parsed by Gson, with image read from the cover_pic key.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class ScheduleCourseBean(
    val title: String,
    @SerializedName("cover_pic")
    val image: String
)
