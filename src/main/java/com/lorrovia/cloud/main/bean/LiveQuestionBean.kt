package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Live session question with its asker, made Parcelable by hand. writeToParcel and CREATOR must
 * keep one field order: answer count, created_at, id, live_id, question, user marker and user,
 * then user_id.
 */
data class LiveQuestionBean(
    var answer_cnt: Int = 0,
    var created_at: String = "",
    var id: String = "",
    var live_id: String = "",
    var question: String = "",
    var user: UserInfoBean? = null,
    var user_id: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(answer_cnt)
        out.writeString(created_at)
        out.writeString(id)
        out.writeString(live_id)
        out.writeString(question)
        // Writes 0 when there is no user, or 1 followed by the user's own fields, so the reader
        // knows whether to parse a user.
        val userBean = user
        if (userBean == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userBean.writeToParcel(out, flags)
        }
        out.writeInt(user_id)

    }

    companion object CREATOR : Parcelable.Creator<LiveQuestionBean> {
        override fun createFromParcel(parcel: Parcel): LiveQuestionBean {
            // Arguments are evaluated left to right, so the reads follow the write order exactly;
            // the marker int decides whether UserInfoBean is parsed.
            return LiveQuestionBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else UserInfoBean.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LiveQuestionBean?> {
            return arrayOfNulls(size)
        }
    }

}
