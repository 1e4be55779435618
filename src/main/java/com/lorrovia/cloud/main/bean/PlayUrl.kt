/*
 * Holds a stream's flv, hls and rtmp addresses as one Parcelable value, written and read back in
 * that fixed order.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class PlayUrl(var flv: String = "", var hls: String = "", var rtmp: String = "") : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flv)
        dest.writeString(hls)
        dest.writeString(rtmp)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<PlayUrl> {
        override fun createFromParcel(source: Parcel): PlayUrl {
            return PlayUrl(source.readString()!!, source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<PlayUrl?> {
            return arrayOfNulls<PlayUrl?>(size);
        }

    }

    /**
     * Only flv is checked, so a value with just hls or rtmp set still counts as empty.
     */
    fun isEmpty(): Boolean = TextUtils.isEmpty(flv)
}
