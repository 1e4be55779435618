/*
 * Models one user's draw result and offers helpers over a list of them. isGetAward checks whether
 * the signed-in user from SessionManager appears in the list by userId. toCommunicateBean packs
 * the list and a 、-joined nickname string into a LiveCommunicateBean of type 1. Parceling writes
 * and reads the four strings in one fixed order, so CREATOR must stay in step with writeToParcel.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.session.SessionManager
import com.google.gson.annotations.SerializedName

data class LotteryBean(
    @SerializedName("user_nick_name") var nickName: String,
    @SerializedName("award_name") var awardName: String,
    @SerializedName("round") var round: String,
    @SerializedName("user_id") var userId: String
) : Parcelable {
    companion object {
        /**
         * 判断是否中奖 只要中了一个就算中奖
         */
        fun isGetAward(list: List<LotteryBean>): Boolean {
            // With no session user or no id, it returns false before the list is scanned.
            val id = SessionManager.getUserInfo()?.id ?: return false
            if (TextUtils.isEmpty(id)) {
                return false
            }
            // Returns on the first match, so one winning entry for this user is enough; an empty
            // list gives false.
            list.forEach {
                if (it.userId == id) {
                    return true
                }
            }
            return false
        }

        fun toCommunicateBean(list: List<LotteryBean>): LiveCommunicateBean {
            val liveCommunicateBean = LiveCommunicateBean()
            liveCommunicateBean.type = 1
            //统计获奖人
            val winning = StringBuilder()
            list.forEach {
                winning.append(it.nickName).append("、")
            }
            //去掉冗余的、
            if (winning.isNotEmpty() && winning[winning.lastIndex] == '、') {
                winning.deleteCharAt(winning.lastIndex)
            }
            val otherMsgBean = OtherMsgBean(winning.toString())
            liveCommunicateBean.data = list
            liveCommunicateBean.otherMsgBean = otherMsgBean
            return liveCommunicateBean
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LotteryBean> = object : Parcelable.Creator<LotteryBean> {
            override fun createFromParcel(parcel: Parcel): LotteryBean {
                val nickName = parcel.readString()!!
                val awardName = parcel.readString()!!
                val round = parcel.readString()!!
                val userId = parcel.readString()!!
                return LotteryBean(nickName, awardName, round, userId)
            }

            override fun newArray(size: Int): Array<LotteryBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(nickName)
        parcel.writeString(awardName)
        parcel.writeString(round)
        parcel.writeString(userId)
    }
}
