/*
 * Holds one home-module entry that Gson parses and screens pass to each other as a Parcelable. The
 * conversion methods copy its shared fields into the detail bean that a course, live or subject
 * screen works with, so one entry type can open any of them. Fields marked with SerializedName
 * read the given JSON key; the rest read the key that matches the property name.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorrovia.cloud.main.ui.subject.bean.Ladders
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import kotlinx.parcelize.Parcelize

/**
 * 首页模块里的一项: a course, a live or a subject, depending on the module's type.
 */
@Parcelize
data class HomeItemBean(
    var id: String = "",
    var title: String = "",
    var cover_pic: String? = "",
    var isFree: Boolean = false,
    var price: Int = 0,
    var status: String = "",
    var start_at: String? = "",
    @SerializedName("discount_price")
    var discountPrice: Int? = null,
    @SerializedName("class_count")
    var classCount: Int? = null,
    @SerializedName("crowdfunding_status")
    var subjectStatus: String? = null,
    @SerializedName("crowdfunding_amount")
    var projectAmount: Int? = null,
    var currentAmount: Int? = null,
    @SerializedName("cur_crowdfunding_count")
    var currentSupportCount: Int? = null,
    @SerializedName("crowdfunding_count")
    var supportCount: Int? = null,
    @SerializedName("cur_timestamp")
    var currentTime: Long? = null,
    @SerializedName("progress")
    var currentProgress: String? = null,
    @SerializedName("crowdfunding_deadline")
    var deadline: String? = null,
    @SerializedName("start_class_time")
    var startClassTime: String? = null,
    @SerializedName("ladder_price")
    var ladder: Ladders? = null
) : Parcelable {

    /**
     * Copies only id, title, cover_pic, isFree and price; all other fields are dropped.
     */
    fun toCourseDetailBean() = CourseDetailBean(
        cover_pic = cover_pic, isFree = isFree, title = title, price = price, id = id
    )

    /**
     * Copies the same fields as the course version, plus status and start_at.
     */
    fun toLiveDetailBean() = LiveDetailBean(
        cover_pic = cover_pic, isFree = isFree, title = title, price = price, id = id,
        status = status, start_at = start_at
    )

    /**
     * Nulls in image, discountPrice, classCount and subjectStatus become an empty string or 0.
     * detail starts empty and both purchase flags start false. The crowdfunding numbers stay
     * nullable, and ladder is assigned after construction through also.
     */
    fun toSubjectDetailBean() = SubjectDetailBean(
        image = cover_pic ?: "",
        title = title,
        detail = "",
        price = price,
        discountPrice = discountPrice ?: 0,
        id = id,
        isFree = isFree,
        hasBuy = false,
        hasBuyAll = false,
        classCount = classCount ?: 0,
        subjectStatus = subjectStatus ?: "",
        projectAmount = projectAmount,
        currentAmount = currentAmount,
        currentSupportCount = currentSupportCount,
        supportCount = supportCount,
        currentTime = currentTime,
        currentProgress = currentProgress,
        deadline = deadline,
        startClassTime = startClassTime
    ).also { it.ladder = ladder }
}
