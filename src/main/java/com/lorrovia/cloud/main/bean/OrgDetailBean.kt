/*
 * Holds the detail fields of one organization and makes them Parcelable so the object can be
 * passed through Android Parcels. writeToParcel writes the twelve fields in constructor order, and
 * CREATOR reads them back in that same order. The two sequences must change together, or values
 * land in the wrong fields.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *  该数据bean是机构详情的数据
 */
data class OrgDetailBean(
    var avatar: String? = "", //头像
    var desc: String? = "", //描述
    var desc_simple: String? = "", //简要描述
    var follow_cnt: Int = 0, //follow_cnt
    var id: String = "", //ID
    var isFollow: Boolean = false, // 是否有关注
    var learn_cnt: Int = 0, // 学生人数
    var name: String? = "", //名字
    var praise_rate: Int = 0, // 好评率
    var course_cnt: Int = 0, //课程数量
    var show_data: Int = 0, //是否允许显示机构
    var type: String? = ""//类型
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrgDetailBean> =
            object : Parcelable.Creator<OrgDetailBean> {
                override fun createFromParcel(source: Parcel):
                        OrgDetailBean {
                    // Reads follow the write order exactly. The id value is forced non-null with
                    // !!, because the id field cannot be null.
                    return OrgDetailBean(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readInt(),
                        source.readString(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()
                    )
                }

                // Returns an all-null array of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<OrgDetailBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(desc)
        dest.writeString(desc_simple)
        dest.writeInt(follow_cnt)
        dest.writeString(id)
        // Parcel has no boolean write here, so isFollow goes as 1 or 0. Reading treats any nonzero
        // value as true.
        dest.writeInt(if (isFollow) 1 else 0)
        dest.writeInt(learn_cnt)
        dest.writeString(name)
        dest.writeInt(praise_rate)
        dest.writeInt(course_cnt)
        dest.writeInt(show_data)
        dest.writeString(type)
    }
}
