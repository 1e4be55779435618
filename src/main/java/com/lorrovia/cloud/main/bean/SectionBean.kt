/*
 * Describes a course section with its video and tracks whether that video is stored locally. The
 * fileStatus getter asks CourseDownloadManager about this section's id once and caches the answer.
 * initFileStatus forces that lookup early, and equality rests on id alone.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable
import app.course.download.CourseDownloadManager

class SectionBean() : Parcelable {
    var createdAt = ""
    var course_id: String = ""
    var chapter_id: String = ""
    var exper = 0
    var id = ""
    var name = ""
    var sort = 0

    var try_see = false
    var video_id = 0

    /** 视频下载时的信息 */
    @Transient
    var videoDownloadInfo = VideoDownloadInfo()

    /** 视频实体 */
    var video: VideoBean? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var isSelect: Boolean = false
    var downloadInfo: List<CourseDownloadInfoBean>? = ArrayList()

    // 0 = not resolved yet; 1 = downloaded, 2 = downloading, 3 = not downloaded
    var fileStatus = 0
        get() {
            // A nonzero value is a cached result and is returned without another manager lookup
            // until fileStatus is assigned again.
            if (field != 0) {
                return field
            }
            val bean = CourseDownloadManager.findResById(this.id)
            // For example, no manager record gives 3, and a record whose download has not finished
            // gives 2.
            var state = 3
            if (bean != null) {
                state = if (bean.isDownloadFinish) {
                    1
                } else {
                    2
                }
            }
            field = state
            return state
        }

    override fun equals(other: Any?): Boolean {
        return if (other is SectionBean) {
            // Two sections with the same id are equal even if their other fields differ, which
            // matches hashCode below.
            other.id == id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    fun initVideoDownloadInfo() {
        videoDownloadInfo.videoId = this.id
        videoDownloadInfo.courseId = this.course_id
        videoDownloadInfo.sectionId = this.chapter_id
    }

    fun initFileStatus() {
        // Reading the getter triggers the lookup and stores the result.
        val status = fileStatus
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionBean> {
        override fun createFromParcel(parcel: Parcel): SectionBean {
            parcel.readInt()
            return SectionBean()
        }

        override fun newArray(size: Int): Array<SectionBean?> {
            return arrayOfNulls(size)
        }
    }
}
