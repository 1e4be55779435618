/*
 * Holds a shop item's title, integer price and optional cover picture, and passes it between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the fields in
 * the same order (title, price, cover_pic), because a parcel is read back by position.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopInfoBean(
    val title: String = "",
    val price: Int = 0,
    val cover_pic: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(price)
        out.writeString(cover_pic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopInfoBean> = object : Parcelable.Creator<ShopInfoBean> {
            override fun createFromParcel(parcel: Parcel): ShopInfoBean {
                // Fields are read in write order. title is written non-null, so the !! holds for
                // parcels this class wrote, and a null cover_pic comes back as null.
                return ShopInfoBean(parcel.readString()!!, parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ShopInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
