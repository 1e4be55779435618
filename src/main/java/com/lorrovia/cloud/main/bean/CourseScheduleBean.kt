/*
 * Holds one learning-progress record for a course or a subject and supplies a DiffUtil callback
 * for list updates. The type string decides which nested bean getScheduleCourse returns.
 */
package com.lorrovia.cloud.main.bean

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class CourseScheduleBean(
    //当前学习课程Id
    var course_id: String = "",
    var createdAt: String = "",
    //最后一次看到的课节Id
    var lastSectionId: String = "",
    var learnAt: String = "",
    var learnCnt: Int = 0,
    var sectionCnt: Int = 0,
    var userId: String = "",
    var course: ScheduleCourseBean? = null,
    var type: String = "",
    @SerializedName("subject_id")
    var subjectId: String = "",
    var subject: ScheduleCourseBean? = null,
) {
    /**
     * "course" picks course and "subject" picks subject; any other type, including the default
     * empty string, yields null.
     */
    fun getScheduleCourse(): ScheduleCourseBean? {
        return when (type) {
            "course" -> {
                course
            }
            "subject" -> {
                subject
            }
            else -> {
                null
            }
        }
    }


    class Diff : DiffUtil.ItemCallback<CourseScheduleBean>() {
        override fun areItemsTheSame(
            oldItem: CourseScheduleBean,
            newItem: CourseScheduleBean
        ): Boolean {
            // Uses data-class equality, which compares every constructor property.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CourseScheduleBean,
            newItem: CourseScheduleBean
        ): Boolean {
            // True when the types match and either the course ids or the subject ids agree; for
            // example, two subject records that both keep the default empty course_id also pass.
            return oldItem.type == newItem.type
                    && (oldItem.course_id == newItem.course_id || oldItem.subjectId == newItem.subjectId)
        }


    }
}
