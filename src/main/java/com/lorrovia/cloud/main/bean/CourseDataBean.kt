package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

data class CourseDataBean(
    var dl_cnt: Int = 0,
    var filename: String = "",
    var id: String = "",
    var length: Int = 0,
    var ext: String = ""
):Parcelable{
    /**
     * Fields are written in a fixed order, and createFromParcel must read them back in that same
     * order with matching types, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dl_cnt)
        parcel.writeString(filename)
        parcel.writeString(id)
        parcel.writeInt(length)
        parcel.writeString(ext)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseDataBean> {
        /**
         * Reads positionally, mirroring writeToParcel, so each value lines up with the
         * constructor's parameter order.
         */
        override fun createFromParcel(parcel: Parcel): CourseDataBean {
            return CourseDataBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CourseDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
