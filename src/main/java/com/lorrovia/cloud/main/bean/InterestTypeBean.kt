/*
 * Holds a type name and its type_id, and parcels them by hand as two strings in declaration order.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

data class InterestTypeBean(val type:String = "",val type_id:String = "") : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeString(type_id)
        }
    }

    companion object CREATOR : Parcelable.Creator<InterestTypeBean> {
        override fun createFromParcel(parcel: Parcel): InterestTypeBean {
            // Arguments are evaluated left to right, so the first read fills type and the second
            // fills type_id, matching the write order.
            return InterestTypeBean(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InterestTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
