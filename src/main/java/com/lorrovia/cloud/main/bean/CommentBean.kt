/*
 * Holds one comment record, with its counts and an optional user, and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Changing a field means changing
 * both sides together.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable

data class CommentBean(
    var comment: String = "",
    var createdAt: String = "",
    var id: String = "",
    var learn_cnt: Int = 0,
    var star: Int = 0,
    var user: UserInfoBean? = UserInfoBean()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentBean> =
            object : Parcelable.Creator<CommentBean> {

                override fun createFromParcel(parcel: Parcel): CommentBean {
                    // Arguments follow writeToParcel's order: comment, createdAt, id, learn_cnt,
                    // star, then the user flag.
                    return CommentBean(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The nested user is read from the same parcel straight after the
                            // flag. Its fields must be read exactly as its own writeToParcel wrote
                            // them.
                            UserInfoBean.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<CommentBean?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int{
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(comment)
            writeString(createdAt)
            writeString(id)
            writeInt(learn_cnt)
            writeInt(star)
            // A leading flag tells the reader whether a user follows
            if (user == null) {
                writeInt(0)
            } else {
                writeInt(1)
                user?.writeToParcel(this, flags)
            }
        }
    }
}
