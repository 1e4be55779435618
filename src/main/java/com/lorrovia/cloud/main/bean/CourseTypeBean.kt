/*
 * Describes a course category that can be passed between Android components as a Parcelable. It
 * also carries a selection flag outside the constructor properties. Equality and hashing go by id
 * alone.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class CourseTypeBean(
    val id: String? = "",
    val name: String? = "",
) : Parcelable {
    /**
     * This is declared in the body, so copy and toString leave it out; only the parcel code
     * carries it.
     */
    var isSelected: Boolean = false

    /**
     * Reads in the order writeToParcel writes: id, name, then one byte where any nonzero value
     * means selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun equals(other: Any?): Boolean {
        if (other is CourseTypeBean) {
            return other.id == this.id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Parses id as a decimal integer, so "12" hashes to 12; a null or empty id hashes to 0.
        return if (TextUtils.isEmpty(id)) 0 else id!!.toInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseTypeBean> {
        override fun createFromParcel(parcel: Parcel): CourseTypeBean {
            return CourseTypeBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
