/*
 * Selectable label sent through a Parcel; it is identified by id alone, and the parcel order is
 * id, name, then the selection flag.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveLabelBean(
    var id: String? = "",
    var name: String? = ""
) : Parcelable {
    //是否选中
    var isSelect: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
        // Reads the byte written last by writeToParcel; any nonzero value means selected.
        isSelect = parcel.readByte() != 0.toByte()
    }

    /**
     * Labels with the same id are equal whatever their name or selection; any other type falls
     * back to identity.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is LiveLabelBean) {
            id == other.id
        } else {
            super.equals(other)
        }
    }

    /**
     * Parses id as an integer, so id "7" hashes to 7; a null or non-numeric id gives -1, which
     * keeps equal ids on equal hashes.
     */
    override fun hashCode(): Int {
        var h = -1
        try {
            h = Integer.parseInt(id!!)
        } catch (e: Exception) {
        }
        return h
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveLabelBean> {
        override fun createFromParcel(parcel: Parcel): LiveLabelBean {
            return LiveLabelBean(parcel)
        }

        override fun newArray(size: Int): Array<LiveLabelBean?> {
            return arrayOfNulls(size)
        }
    }
}
