/*
 * Carries a course's detail fields so they can pass between Android components through a Parcel.
 * The secondary constructor reads values in exactly the order writeToParcel emits them, so the two
 * must always change together. Nested agency, course data and video items are written inline by
 * their own writeToParcel and rebuilt with their CREATORs, while the course type goes through
 * writeParcelable and readParcelable. The CREATOR companion is what the framework calls to rebuild
 * an instance.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程详情
 */
data class CourseDetailBean(
    var cover_pic: String? = "",
    var createdAt: String = "",
    var data_cnt: Int = 0,
    var desc: String = "",
    var desc_simple: String = "",
    var hasBuy: Boolean = false,
    var has_data: Boolean = false,
    var id: String = "",
    var isFree: Boolean = false,
    var owner_id: Int = 0,
    var praise_rate: Int = 0,
    var price: Int = 0,
    var section_cnt: Int = 0,
    var show_data: Int = 0,
    var status: String = "",
    var title: String = "",
    var try_see: Boolean = false,
    var type_id: Int = 0,
    var hasFavorite: Boolean = false,
    var agency: OrgDetailBean? = OrgDetailBean(),
    var dataList: List<CourseDataBean>? = listOf(),
    var type: CourseTypeBean = CourseTypeBean(),
    var videos:List<VideoBean>? = listOf()
) : Parcelable {




    // Nullable values are preceded by a 0/1 presence marker; lists also carry their size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else OrgDetailBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<CourseDataBean>().apply {
            // Reads the count, then that many items; a list of three arrives as 1, 3 and then
            // three CourseDataBean payloads.
            repeat(parcel.readInt()) { add(CourseDataBean.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readParcelable<CourseTypeBean>(CourseDetailBean::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else ArrayList<VideoBean>().apply {
            repeat(parcel.readInt()) { add(VideoBean.CREATOR.createFromParcel(parcel)) }
        }) {
    }

    /**
     * Each write must sit at the same position as its read in the constructor. Booleans go out as
     * 1 or 0 and are read back with != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover_pic)
        parcel.writeString(createdAt)
        parcel.writeInt(data_cnt)
        parcel.writeString(desc)
        parcel.writeString(desc_simple)
        parcel.writeInt(if (hasBuy) 1 else 0)
        parcel.writeInt(if (has_data) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(owner_id)
        parcel.writeInt(praise_rate)
        parcel.writeInt(price)
        parcel.writeInt(section_cnt)
        parcel.writeInt(show_data)
        parcel.writeString(status)
        parcel.writeString(title)
        parcel.writeInt(if (try_see) 1 else 0)
        parcel.writeInt(type_id)
        parcel.writeInt(if (hasFavorite) 1 else 0)
        // Copying the var into a local lets Kotlin smart-cast it to non-null.
        val agencyValue = agency
        if (agencyValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agencyValue.writeToParcel(parcel, flags)
        }
        val dataListValue = dataList
        if (dataListValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list still writes 1 and 0, so it reads back as empty rather than null.
            parcel.writeInt(dataListValue.size)
            for (bean in dataListValue) {
                bean.writeToParcel(parcel, flags)
            }
        }
        // Unlike the inline items above, this stores the class name first, and the constructor's
        // !! throws if null was stored.
        parcel.writeParcelable(type, flags)
        val videosValue = videos
        if (videosValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videosValue.size)
            for (bean in videosValue) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<CourseDetailBean> {
        override fun createFromParcel(parcel: Parcel): CourseDetailBean {
            return CourseDetailBean(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills in.
         */
        override fun newArray(size: Int): Array<CourseDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
