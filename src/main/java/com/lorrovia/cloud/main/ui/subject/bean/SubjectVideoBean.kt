/*
 * Describes a course video by file id, duration and exper, and parcels them in that order so it
 * can be embedded inside a course's parcel.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubjectVideoBean(

    @SerializedName("file_id")
    val fileId: String?,

    val duration: Int?,

    var exper: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubjectVideoBean> {
        /**
         * duration is read as a flag and then a value; a 0 flag yields null without reading a
         * second int, which keeps the exper read aligned.
         */
        override fun createFromParcel(parcel: Parcel): SubjectVideoBean {
            return SubjectVideoBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubjectVideoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(fileId)
        // A nullable duration needs a presence flag before its value, so a duration of 90 is
        // written as 1 then 90, and null as a single 0.
        duration.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeInt(exper)
    }

}
