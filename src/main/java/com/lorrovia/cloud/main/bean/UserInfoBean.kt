/*
 * Describes the user's profile as Gson parses it, mapping snake_case keys such as nick_name and
 * detail_check onto Kotlin fields. The user's interest types live in one mutable list, and
 * containsType and updateInterest both work on that same list instance.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserInfoBean : Parcelable {

    var id: String? = ""
    var avatar: String? = ""

    @SerializedName("nick_name")
    var nickName: String? = ""

    var phone: String? = ""

    @SerializedName("wx_union_id")
    var wxUnionId: String? = ""

    @SerializedName("detail_check")
    var isFinishInfo: Boolean = false    //用户是否完成信息登记

    var address: AddressParamsBean? = null
    var interest = arrayListOf<InterestTypeBean>()

    /**
     * Scans interest in order and returns true at the first entry whose type_id equals type; an
     * empty list gives false.
     */
    fun containsType(type: String?): Boolean {
        interest.forEach { if (it.type_id == type) return true }
        return false
    }

    /**
     * Replaces the contents in place, so anything holding the interest reference sees the change.
     * Passing interest itself leaves it empty, since clear runs before addAll.
     */
    fun updateInterest(list: List<InterestTypeBean>) {
        interest.clear()
        interest.addAll(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoBean> {
        override fun createFromParcel(parcel: Parcel): UserInfoBean {
            parcel.readInt()
            return UserInfoBean()
        }

        override fun newArray(size: Int): Array<UserInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
