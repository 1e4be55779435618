/*
 * Share-campaign details that Gson parses and Android components pass to each other as a
 * Parcelable. createFromParcel reads the five strings back in the same order writeToParcel writes
 * them, so both lists must change together.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FissionInfoBean(
    @SerializedName("name")
    val name: String,
    @SerializedName("rule")
    val rule: String = "",
    @SerializedName("share_desc")
    val shareDesc: String = "",
    @SerializedName("share_pic")
    val sharePic: String = "",
    /**
     * buy 购买, 空: 无条件人人都有
     */
    @SerializedName("share_condition")
    val shareCondition: String = ""
) : Parcelable {
    /**
     * True only for the exact string "buy"; an empty condition means anyone may share.
     */
    val isBuyToShare: Boolean
        get() = shareCondition == "buy"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(name)
            it.writeString(rule)
            it.writeString(shareDesc)
            it.writeString(sharePic)
            it.writeString(shareCondition)
        }
    }

    /**
     * No file descriptors or other special objects are written, so this is zero.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FissionInfoBean> {
        override fun createFromParcel(parcel: Parcel): FissionInfoBean = FissionInfoBean(
                name = parcel.readString(),
                rule = parcel.readString(),
                shareDesc = parcel.readString(),
                sharePic = parcel.readString(),
                shareCondition = parcel.readString()
        )

        /**
         * The framework calls this when unparceling arrays of this type; every slot starts null.
         */
        override fun newArray(size: Int): Array<FissionInfoBean?> = arrayOfNulls(size)
    }
}
