/*
 * Carries a live session's status and its start and finish times as read from JSON, and parcels
 * the three strings in declaration order.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubjectLiveBean(
    @SerializedName("status")
    val status: String,

    @SerializedName("start_at")
    val startAt: String? = "",

    @SerializedName("finish_at")
    val finishAt: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubjectLiveBean> {
        /**
         * Reads the three strings in the order writeToParcel writes them; when nested in a course,
         * this read starts right after the course's live presence flag.
         */
        override fun createFromParcel(parcel: Parcel): SubjectLiveBean {
            return SubjectLiveBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubjectLiveBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(status)
        out.writeString(startAt)
        out.writeString(finishAt)
    }

}
