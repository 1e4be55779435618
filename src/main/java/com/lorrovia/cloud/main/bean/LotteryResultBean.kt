/*
 * Gson- and Parcelable-ready record of one draw winner, with the same fields as LotteryBean but
 * userId second. writeToParcel and createFromParcel must use the same field order: nickname,
 * userId, round, award name.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LotteryResultBean(
    @SerializedName("user_nick_name") var nickName: String,
    @SerializedName("user_id") var userId: String,
    @SerializedName("round") var round: String,
    @SerializedName("award_name") var awardName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(nickName)
        parcel.writeString(userId)
        parcel.writeString(round)
        parcel.writeString(awardName)
    }


    companion object CREATOR : Parcelable.Creator<LotteryResultBean> {
        override fun createFromParcel(parcel: Parcel): LotteryResultBean {
            // All four fields are written as non-null strings, so each !! fails only if the parcel
            // holds a null at that position.
            val nickName = parcel.readString()!!
            val userId = parcel.readString()!!
            val round = parcel.readString()!!
            val awardName = parcel.readString()!!
            return LotteryResultBean(nickName, userId, round, awardName)
        }

        override fun newArray(size: Int): Array<LotteryResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
