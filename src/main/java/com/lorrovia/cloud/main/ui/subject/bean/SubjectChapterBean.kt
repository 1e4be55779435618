/*
 * Chapter with its course list, parceled by hand as the name, the course count, then each course's
 * own fields. createFromParcel reads the count first to know how many courses follow, so both
 * methods must keep this order.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 科目列表/章节
 */
data class SubjectChapterBean(
    val name: String = "",
    @SerializedName("classes")
    val course: List<SubjectCourseBean>
) : Parcelable {
    /**
     * UI expand state kept outside the constructor, so it is left out of equals and the parcel and
     * starts false when rebuilt.
     */
    var hasExpand = false
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            writeInt(course.size)
            course.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubjectChapterBean> {
        override fun createFromParcel(parcel: Parcel): SubjectChapterBean {
            val name = parcel.readString()
            val size = parcel.readInt()
            val course = ArrayList<SubjectCourseBean>(size)
            repeat(size) {
                course += SubjectCourseBean.CREATOR.createFromParcel(parcel)
            }
            return SubjectChapterBean(name, course)
        }

        override fun newArray(size: Int): Array<SubjectChapterBean?> {
            return arrayOfNulls(size)
        }
    }
}
