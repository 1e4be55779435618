/*
 * Holds one course of a subject, filled from JSON through the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and createFromParcel reads them back in that same order, so the two must always change
 * together. Each nullable nested value (playback, video, live) is written as a presence int
 * followed by its data. Video and live write their own fields through their classes' writeToParcel
 * and are rebuilt by those classes' CREATORs.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubjectCourseBean(
        @SerializedName("id")
        var id: String = "",

        @SerializedName("has_buy")
        var hasBuy: Boolean = false,

        /**
         * 商品价格
         */
        var price: Int,

        /**
         * 商品类型
         */
        val type: String = "",
        val outline: String,
        val name: String,
        val desc: String,
        val playback: Boolean? = false,
        var video: SubjectVideoBean? = null,
        var live: SubjectLiveBean? = null,
        var isSelect: Boolean = false,

        @SerializedName("live_id")
        var liveId: String? = null,

        /**
         * 上线时间
         */
        @SerializedName("online_time")
        var onlineTime: String? = null

) : Parcelable {
    /**
     * Rebuilds a course purely by position in the parcel, since no field names are stored.
     */
    companion object CREATOR : Parcelable.Creator<SubjectCourseBean> {
        override fun createFromParcel(parcel: Parcel): SubjectCourseBean {
            // Arguments are read in the order writeToParcel wrote them. For playback, a 0 flag
            // gives null without reading another int; otherwise the next int gives the value, so
            // the ints 1 then 0 give false.
            return SubjectCourseBean(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else SubjectVideoBean.createFromParcel(parcel),
                    if (parcel.readInt() != 0) SubjectLiveBean.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
            )

        }

        override fun newArray(size: Int): Array<SubjectCourseBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(id)
        out.writeInt(if (hasBuy) 1 else 0)
        out.writeInt(price)
        out.writeString(type)
        out.writeString(outline)
        out.writeString(name)
        out.writeString(desc)
        // One int cannot tell null from false, so playback uses two ints: 0 alone for null, or 1
        // followed by 1 or 0.
        playback.let {
            if (playback == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (playback) 1 else 0)
            }
        }
        // The presence flag comes before video's own fields, and those fields are written only
        // when video is non-null, matching the flag check when the course is read back.
        video.let {
            if (video == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                video!!.writeToParcel(out, flag)
            }
        }
        live.let {
            if (live == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                live!!.writeToParcel(out, flag)
            }
        }
        // isSelect is parcelled too, so the selection state survives the trip along with the
        // server data.
        out.writeInt(if (isSelect) 1 else 0)
        out.writeString(liveId)
        out.writeString(onlineTime)
    }
}
