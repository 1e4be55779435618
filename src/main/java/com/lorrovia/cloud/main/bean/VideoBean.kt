/*
 * Describes one course video: its ids, name, cover, duration, optional sections, file id and sort
 * order. It implements Parcelable so it can be passed between Android components. Its mutable
 * fields start empty, zero or null, so readers must handle sections being null.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

class VideoBean : Parcelable {
    var id: String? = ""
    var course_id = ""
    var name: String? = ""
    var cover_url: String? = ""
    var duration: Int = 0
    var sections: List<SectionBean>? = null
    var file_id = ""
    var sort: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean {
            parcel.readInt()
            return VideoBean()
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
