/*
 * Holds one subject's detail as parsed by Gson through the SerializedName keys, with price,
 * purchase, learning, crowdfunding, commission and contact fields. Its helper methods turn raw
 * fields into display strings, percentages and status checks, comparing subjectStatus against the
 * companion constants and the literal "fail". It is Parcelable: writeToParcel writes each field in
 * a fixed sequence and CREATOR reads them back in the same sequence. Nullable values are preceded
 * by a 0/1 presence flag, and nested beans are written by their own writeToParcel and read by
 * their own CREATOR.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.google.gson.annotations.SerializedName

import app.session.TextFormatter
import app.util.DateFormatter
import app.util.TimeUtils

import java.math.BigDecimal

data class SubjectDetailBean(
    @SerializedName("cover_pic")
    val image: String = "",
    val title: String,
    val detail: String,
    var price: Int,
    @SerializedName("discount_price")
    var discountPrice: Int,
    val id: String = "",
    @SerializedName("is_free")
    var isFree: Boolean,
    @SerializedName("has_buy")
    var hasBuy: Boolean,
    @SerializedName("has_buy_all")
    var hasBuyAll: Boolean,
    @SerializedName("notice")
    var notice: String? = null,
    @SerializedName("has_buy_count")
    var hasBuyCount: Int = 0,
    @SerializedName("real_learn_data")
    var hasLearnCount: Int = 0,
    @SerializedName("class_count")
    var classCount: Int = 0,
    @SerializedName("live_class_count")
    var liveCount: Int = 0,
    var agency: OrgDetailBean? = null,
    @SerializedName("crowdfunding_status")
    var subjectStatus: String,
    @SerializedName("crowdfunding_amount")
    var projectAmount: Int?, //项目金额
    var currentAmount: Int?, //当前金额
    @SerializedName("cur_crowdfunding_count")
    var currentSupportCount: Int? = null, //参与人数\
    @SerializedName("crowdfunding_count")
    var supportCount: Int? = null, //参与人数\
    @SerializedName("cur_timestamp")
    var currentTime: Long? = null, //日期
    @SerializedName("progress")
    var currentProgress: String? = null,
    @SerializedName("crowdfunding_deadline")
    var deadline: String?,
    @SerializedName("start_class_time")
    var startClassTime: String?,
    @SerializedName("chapters")
    var courseList: List<SubjectChapterBean>? = null, //课程列表
    @SerializedName("fission_status")
    var isStartFission: Boolean = false, //是否开启分佣
    @SerializedName("fission_config")
    var fissionData: FissionInfoBean? = null, //佣金数据
    @SerializedName("has_focus")
    var isFollow: Boolean = false, //是否关注
    @SerializedName("buy_classes")
    var buyClassArr: ArrayList<String>? = arrayListOf(), //已购买的
    @SerializedName("is_living")
    var isLiving: Boolean = false,//直播数据
    @SerializedName("contact_qrcode")
    var contactCode: String? = null, //联系客服
    @SerializedName("status")
    var sourceStatus: String? = null,
    @SerializedName("crowdfunding_limit_status")
    var crowdfundingLimit: Boolean = false
) : Parcelable {

    // Declared in the class body, so it is not part of the data class's equals, hashCode, toString
    // or copy. Gson still fills it from ladder_price, and it is parcelled last.
    @SerializedName("ladder_price")
    var ladder: Ladders? = null

    /**
     * 倒计时天数
     */
    fun countdownTime(): String {
        return if (startClassTime == null) ""
        else {
            // differ is in milliseconds and is converted to whole days with Long division, then 1
            // is added so any partial day counts as a full one. For example, 90,000,000 ms is 25
            // hours, which gives 1 day and returns "2". A gap of zero or less returns "".
            val differ = TimeUtils.toMillis(startClassTime) - System.currentTimeMillis()
            return if (differ > 0L)
                "${(differ / 1000) / 3600 / 24 + 1L}" else ""
        }
    }

    /**
     * 小时
     */
    fun countdownTimeHour(): String {
        return if (deadline == null) ""
        else {
            // Uses the same millisecond difference but measures it against deadline instead of
            // startClassTime. The string layout is left to DateFormatter. A past or current
            // deadline returns "".
            val differ = TimeUtils.toMillis(deadline) - System.currentTimeMillis()
            return if (differ > 0L)
                DateFormatter.instance.formatCountdown(differ) else ""
        }
    }

    /**
     * 计算当前进度条
     */
    fun getCurrentLearnProgress(): Int {
        // Without this guard, 0 classes would make the division produce NaN or Infinity, which
        // BigDecimal's double constructor rejects with NumberFormatException.
        if (classCount == 0) return 0
        // Rounds the ratio half-up to two decimals and moves the point right to get a percentage.
        // For example, 1 of 3 gives 0.333, then 0.33, then 33, and 2 of 3 gives 67. Values above
        // 100 are not capped.
        return BigDecimal((hasLearnCount / (classCount * 1.0))).setScale(2, BigDecimal.ROUND_HALF_UP)
            .movePointRight(2).toInt()
    }

    //格式化当前金额
    fun formatCurrentMoney(): String {
        return if (currentAmount != null) {
            // A null amount falls back to the literal "0元" instead of going through the formatter.
            TextFormatter.formatPriceWithUnit(currentAmount!!)
        } else {
            "0元"
        }
    }

    fun formatCurrentProgress(): String {
        // Both null and "" map to "0". Any other text is returned unchanged, without checking that
        // it is numeric.
        return if (TextUtils.isEmpty(currentProgress)) {
            "0"
        } else {
            currentProgress!!
        }
    }

    //当前的进度
    fun getIntCurrentProgress(): Int {
        return try {
            // Truncates rather than rounds, so "45.8" gives 45, and anything over 100 is capped,
            // so "150" gives 100. A null or non-numeric value throws and lands in the catch.
            val p = currentProgress!!.toFloat().toInt()
            if (p > 100) 100
            else p
        } catch (e: Exception) {
            0
        }
    }

    //获取当前的天
    fun getCountdownDay(): Int {
        // 1000*60*60*24 is 86,400,000 and fits in an Int, so the division stays in Long before
        // narrowing. For example, 172,800,000 gives 2. A null currentTime throws and returns 0.
        return try {
            (currentTime!! / (1000 * 60 * 60 * 24)).toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 判断当前专题状态
     */
    //是否失败
    fun isFail(): Boolean = subjectStatus == "fail"

    //是否进行中
    fun isInProcess(): Boolean = subjectStatus == STATUS_PROGRESSING

    //是否成功
    fun isFinish(): Boolean = subjectStatus == STATUS_FINISH

    //数据是否失效
    fun isSubjectInvalid(): Boolean {
        // Only the exact value "down" marks the data as invalid. Null or any other status counts
        // as valid.
        return sourceStatus == "down"
    }

    //进行中时，未购买且需购买后才能分享则返回 false
    fun shouldBuyToShare(): Boolean {
        return try {
            // Returns true only while crowdfunding when the user has bought, or when fissionData
            // does not require buying before sharing. Outside the crowdfunding state it is always
            // false.
            if (isInProcess()) {
                val fissionIsLock =
                    if (hasBuy) false else fissionData!!.isBuyToShare
                !fissionIsLock
            } else {
                false
            }
        } catch (e: Throwable) {
            isInProcess()
        }
    }

    // 0 declares that no file descriptors are carried.
    override fun describeContents(): Int = 0
    // Every field is written in exactly the order createFromParcel reads it back, so adding,
    // removing or reordering a write here needs the same change in CREATOR. ladder, declared
    // outside the constructor, goes last and is set after the constructor.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(title)
        out.writeString(detail)
        out.writeInt(price)
        out.writeInt(discountPrice)
        out.writeString(id)
        // Booleans are stored as 1/0 ints, and CREATOR reads them back with != 0.
        out.writeInt((if (isFree) 1 else 0))
        out.writeInt((if (hasBuy) 1 else 0))
        out.writeInt((if (hasBuyAll) 1 else 0))
        out.writeString(notice)
        out.writeInt(hasBuyCount)
        out.writeInt(hasLearnCount)
        out.writeInt(classCount)
        out.writeInt(liveCount)
        // Each nullable object or number gets a presence int first. CREATOR reads that int to
        // decide whether a payload follows.
        if (agency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            agency!!.writeToParcel(out, flags)
        }
        out.writeString(subjectStatus)
        if (projectAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(projectAmount!!)
        }
        if (currentAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentAmount!!)
        }
        if (currentSupportCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentSupportCount!!)
        }
        if (supportCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(supportCount!!)
        }
        if (currentTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(currentTime!!)
        }
        out.writeString(currentProgress)
        out.writeString(deadline)
        out.writeString(startClassTime)
        if (courseList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the chapters so that CREATOR knows how many to read. An
            // empty list writes flag 1 and size 0, and reads back as an empty list rather than
            // null.
            out.writeInt(courseList!!.size)
            courseList!!.forEach { it.writeToParcel(out, flags) }
        }
        out.writeInt((if (isStartFission) 1 else 0))
        if (fissionData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fissionData!!.writeToParcel(out, flags)
        }
        out.writeInt((if (isFollow) 1 else 0))
        // writeStringList records null distinctly, and createStringArrayList on the read side
        // returns null for it.
        out.writeStringList(buyClassArr)
        out.writeInt((if (isLiving) 1 else 0))
        out.writeString(contactCode)
        out.writeString(sourceStatus)
        out.writeInt((if (crowdfundingLimit) 1 else 0))
        // writeParcelable stores the class name along with the contents, which is why
        // readParcelable on the read side needs a class loader.
        out.writeParcelable(ladder, flags)
    }

    companion object {
        /**
         * Compared against subjectStatus by isInProcess and isFinish.
         */
        const val STATUS_PROGRESSING = "crowdfunding"
        const val STATUS_FINISH = "finish"
        /**
         * Exposes CREATOR as a static Java field, which is how the Android Parcel machinery finds
         * the creator of a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectDetailBean> = object : Parcelable.Creator<SubjectDetailBean> {
            override fun createFromParcel(`in`: Parcel): SubjectDetailBean {
                // Arguments are positional and must match both the constructor order and the write
                // order. The !! reads are for fields written from non-null properties. ladder is
                // assigned in apply after construction because it is not a constructor parameter.
                return SubjectDetailBean(
                    `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
                    `in`.readInt(), `in`.readInt(), `in`.readString()!!,
                    `in`.readInt() != 0, `in`.readInt() != 0, `in`.readInt() != 0, `in`.readString(),
                    `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt(),
                    if (`in`.readInt() == 0) null else OrgDetailBean.CREATOR.createFromParcel(`in`), `in`.readString()!!,
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    `in`.readString(), `in`.readString(), `in`.readString(),
                    if (`in`.readInt() == 0) null else {
                        // Reads the count and then exactly that many chapters, using each
                        // chapter's own CREATOR.
                        mutableListOf<SubjectChapterBean>().apply {
                            val size = `in`.readInt()
                            repeat(size) {
                                add(SubjectChapterBean.CREATOR.createFromParcel(`in`))
                            }
                        }
                    },
                    `in`.readInt() != 0,
                    if (`in`.readInt() != 0) FissionInfoBean.CREATOR.createFromParcel(`in`) else null,
                    `in`.readInt() != 0,
                    `in`.createStringArrayList(), `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0
                ).apply { ladder = `in`.readParcelable(Ladders::class.java.classLoader) }
            }

            // Required by Parcelable.Creator. It returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<SubjectDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
