/*
 * Pairs a named bitrate option with its PlayUrl. The nested PlayUrl is parcelled inline by calling
 * its own write and create methods directly, so no class loader or extra marker is written.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

data class PlayUrls(
    val name: String? = "",
    val bitrate: Int = 0,
    val url: PlayUrl = PlayUrl()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PlayUrls> {
        override fun createFromParcel(parcel: Parcel): PlayUrls {
            return PlayUrls(
                parcel.readString(),
                parcel.readInt(),
                PlayUrl.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlayUrls?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(bitrate)
        // Written last to match createFromParcel, which reads name and bitrate before the three
        // nested strings.
        url.writeToParcel(parcel, flags)
    }
}
