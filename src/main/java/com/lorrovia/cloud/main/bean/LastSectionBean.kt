package com.lorrovia.cloud.main.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 最近学习的课节 (GET /api/v1/user/latestSection); passed to CourseDetailActivity as an extra.
 */
@Parcelize
data class LastSectionBean(
    @SerializedName("course_id") var courseId: String = "",
    @SerializedName("section_id") var sectionId: String = "",
    @SerializedName("file_id") var fileId: String = "",
    @SerializedName("name") var name: String = ""
) : Parcelable
