/*
 * Parcelable path-and-title pair with hand-written parceling; path may be null, title may not.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

data class LocalVideoDataBean(val path: String?, val title: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(path)
        parcel.writeString(title)
    }


    /**
     * Named CREATOR so Parcelable lookup finds it; reads path then title, the order writeToParcel
     * writes them.
     */
    companion object CREATOR : Parcelable.Creator<LocalVideoDataBean> {
        override fun createFromParcel(parcel: Parcel): LocalVideoDataBean {
            val path = parcel.readString()
            // !! throws if the parcel holds a null title.
            val title = parcel.readString()!!
            return LocalVideoDataBean(path, title)
        }
        override fun newArray(size: Int): Array<LocalVideoDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
