/*
 * Holds the details of one live room, filled from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. The private Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must be changed together. Each
 * nullable object and list is preceded by a 1/0 presence flag, and each list also carries its
 * size. The CREATOR companion sends incoming parcels to that constructor, and userTotal derives
 * the displayed audience count from inRoomUserTotal.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

/**
 * The Parcel constructor passes its values by position, so reordering, adding or removing
 * parameters here shifts every value read after that point unless the read and write order is
 * updated too.
 */
data class LiveDetailBean(

    /*是否能分享直播间装箱，true-可以 false-不可以*/
    @SerializedName("fission_status")
    var fissionStatus: Boolean = false,

    /*分享直播间领取装箱*/
    @SerializedName("fission_desc")
    var fissionData: InvitedGiftBean? = null,

    /*主播或者助教是否能够获取打赏奖励，true-可以 false-不可以，无权限*/
    @SerializedName("reward_status")
    var rewardStatus: Boolean = false,

    /*是否能够获取抽奖奖励，true-可以 false-不可以*/
    @SerializedName("lottery_status")
    var lotteryStatus: Boolean = false,

    @SerializedName("rooms_users_total")
    var inRoomUserTotal: String = "",
    var code: String = "",
    var cover_pic: String? = "",
    var createdAt: String = "",
    var desc: String = "",
    var finish_at: String = "",
    var hasBuy: Boolean = false,
    var id: String = "",
    var isFree: Boolean = false,
    var owner_id: Int = 0,
    var price: Int = 0,
    var show_data: Int = 0,
    var start_at: String? = "",
    var status: String = "",
    var board: String = "",
    var title: String = "",
    var type_id: Int = 0,
    var updatedAt: String = "",
    var verify_remark: String = "",
    var verify_status: String = "",
    var hasOpenNotify: Boolean = false,
    var offline: Boolean = false,


    //线路列表
    var playUrls: ArrayList<PlayUrls>? = null,
    @SerializedName("secondLine_playUrl")
    var secondPlayUrls: ArrayList<PlayUrls>? = null,
    var agency: OrgDetailBean = OrgDetailBean(),
    var playBackVideo: PlayBackVideo? = null,
    var offlineSignInfo: OfflineSignBean? = null,

    /*抽奖期数*/
    @SerializedName("lottery_round")
    var lotteryRound: Int = 0,

    /*抽奖数据*/
    @SerializedName("lottery_data")
    var lotteryData: ArrayList<LiveAwardBean>? = null,

    /*true-开启 false-关闭*/
    @SerializedName("danmu_satus")
    var danmuToggle: Boolean? = false
) : Parcelable {

    // Booleans come back as ints, where any nonzero value is true. Non-null String fields use !!,
    // so a parcel holding null at one of those positions throws here. cover_pic and start_at
    // accept null.
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcelableCreator<InvitedGiftBean>().createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            ArrayList<PlayUrls>().apply {
                // The range reads the element count once, before any element is read, so the
                // layout is flag, count, elements; for example 1, 2, PlayUrls, PlayUrls.
                for (i in 0 until parcel.readInt()) {
                    add(PlayUrls.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // Same layout as playUrls, read directly after it, so an empty first list still takes
            // two ints (1, 0).
            ArrayList<PlayUrls>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(PlayUrls.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            // A 0 flag means nothing else was written for this list, so the next read belongs to
            // agency.
            null
        },
        OrgDetailBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PlayBackVideo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<OfflineSignBean>().createFromParcel(parcel) else null,
        parcel.readInt(),
        if (parcel.readInt() != 0) {
            ArrayList<LiveAwardBean>().apply {
                for (i in 0 until parcel.readInt()) {
                    // parcelableCreator looks up the Creator for LiveAwardBean at runtime, which
                    // is needed because its CREATOR is not referenced directly.
                    add(parcelableCreator<LiveAwardBean>().createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // danmuToggle is read as a three-state value with a presence flag followed by the
            // value.
            parcel.readInt() != 0
        } else {
            null
        },
    )

    // Every write here must keep the position and type of the matching read in the Parcel
    // constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (fissionStatus) 1 else 0)
        // Writes 1 and then the object, or only 0 when the field is null.
        if (fissionData != null) {
            parcel.writeInt(1)
            fissionData!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (rewardStatus) 1 else 0)
        parcel.writeInt(if (lotteryStatus) 1 else 0)
        parcel.writeString(inRoomUserTotal)
        parcel.writeString(code)
        parcel.writeString(cover_pic)
        parcel.writeString(createdAt)
        parcel.writeString(desc)
        parcel.writeString(finish_at)
        parcel.writeInt(if (hasBuy) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(owner_id)
        parcel.writeInt(price)
        parcel.writeInt(show_data)
        parcel.writeString(start_at)
        parcel.writeString(status)
        parcel.writeString(board)
        parcel.writeString(title)
        parcel.writeInt(type_id)
        parcel.writeString(updatedAt)
        parcel.writeString(verify_remark)
        parcel.writeString(verify_status)
        parcel.writeInt(if (hasOpenNotify) 1 else 0)
        parcel.writeInt(if (offline) 1 else 0)
        if (playUrls != null) {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many PlayUrls to
            // rebuild.
            parcel.writeInt(playUrls!!.size)
            for (playUrl in playUrls!!) {
                playUrl.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (secondPlayUrls != null) {
            parcel.writeInt(1)
            parcel.writeInt(secondPlayUrls!!.size)
            for (playUrl in secondPlayUrls!!) {
                playUrl.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // agency is non-null, so it is written with no presence flag, and the reader creates it
        // unconditionally.
        agency.writeToParcel(parcel, flags)
        if (playBackVideo != null) {
            parcel.writeInt(1)
            playBackVideo!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (offlineSignInfo != null) {
            parcel.writeInt(1)
            offlineSignInfo!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(lotteryRound)
        if (lotteryData != null) {
            parcel.writeInt(1)
            parcel.writeInt(lotteryData!!.size)
            // The loop variable shadows the property, so inside the loop lotteryData is a single
            // LiveAwardBean.
            for (lotteryData in lotteryData!!) {
                lotteryData.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // null is written as 0, false as 1, 0, and true as 1, 1.
        if (danmuToggle != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (danmuToggle!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    // Returns 0, so no special content such as file descriptors is reported.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
    // Parcelable lookup expects.
    companion object CREATOR : Parcelable.Creator<LiveDetailBean> {
        override fun createFromParcel(parcel: Parcel): LiveDetailBean {
            return LiveDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<LiveDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    // "0" is shown as "1", and every other value, including an empty string, is returned
    // unchanged. For example, "0" gives "1" and "15" gives "15".
    val userTotal: String
        get() = if (inRoomUserTotal == "0") "1" else inRoomUserTotal

}
