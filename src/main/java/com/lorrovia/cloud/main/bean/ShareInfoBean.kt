/*
 * Share payload parsed from JSON by Gson, with SerializedName mapping snake_case keys such as
 * cover_pic and desc_simple onto camelCase properties. It is parcelled as four strings in a fixed
 * order.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareInfoBean(
    @SerializedName("cover_pic")
    var coverPic: String,
    @SerializedName("desc_simple")
    var descSimple: String,
    @SerializedName("link")
    var link: String,
    @SerializedName("title")
    var title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverPic)
        parcel.writeString(descSimple)
        parcel.writeString(link)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareInfoBean> {
        override fun createFromParcel(parcel: Parcel): ShareInfoBean {
            // Arguments follow the write order coverPic, descSimple, link, title, so reordering
            // either side silently swaps fields with no error.
            return ShareInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShareInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
