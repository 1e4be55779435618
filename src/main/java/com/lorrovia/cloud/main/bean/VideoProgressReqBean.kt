/*
 * Request body for the playback position of a course file, with snake_case JSON keys set by Gson's
 * SerializedName annotations.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class VideoProgressReqBean(
    @SerializedName("course_id")
    var courseId:String? = null,
    @SerializedName("subject_id")
    var subjectId:String? = null,
    @SerializedName("file_id")
    var fileId:String? = "",
    @SerializedName("timestamp")
    var timestamp:Int = 0,
    @SerializedName("section_id")
    var sectionId:String = ""
)
