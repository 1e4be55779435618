/*
 * Carries one playback video's cover URL, duration, file id and name, and flattens them into a
 * Parcel so the item can pass between Android components.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

data class PlayBackVideo(
    var cover_url: String = "",
    var duration: Int = 0,
    var file_id: String = "",
    var name: String = "",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover_url)
        dest.writeInt(duration)
        dest.writeString(file_id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<PlayBackVideo> {
        override fun createFromParcel(source: Parcel): PlayBackVideo {
            // Reads the fields in the exact order writeToParcel wrote them. The non-null
            // assertions hold because every String written comes from a non-null property.
            return PlayBackVideo(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlayBackVideo?> {
            return arrayOfNulls<PlayBackVideo?>(size);
        }

    }
}
