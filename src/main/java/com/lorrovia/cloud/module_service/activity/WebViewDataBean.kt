/*
 * Carries a page URL, a title and a JavaScript flag between activities through a Parcel. The
 * fields are written and read in the same order: url, then title, then the flag as an int.
 */
package com.lorrovia.cloud.module_service.activity

import android.os.Parcel
import android.os.Parcelable

data class WebViewDataBean(val url: String, val title: String, val isEnableJs: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        // The flag is stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isEnableJs) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewDataBean> {
        override fun createFromParcel(parcel: Parcel): WebViewDataBean {
            return WebViewDataBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WebViewDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
