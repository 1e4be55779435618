/*
 * Parcelable settings for InputActivity: title, initial text, input type, character cap and hint.
 * Only the title is required.
 */
package com.lorrovia.cloud.main.ui.activity.common

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType

class InputPageDataBean() : Parcelable
{
    /**
     * 界面标题
     * 必填，其他字段可不填
     */
    var value: String? = ""

    /**
     * EditText输入文本
     */
    var text: String? = ""

    /**
     * 输入限制
     */
    var inputType: Int = InputType.TYPE_TEXT_FLAG_MULTI_LINE

    /**
     * 最大字数
     */
    var maxLength = Int.MAX_VALUE

    /**
     * 编辑框提示文本
     */
    var hint: String? = ""


    // Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
    // field must change both together, or values land in the wrong properties.
    constructor(parcel: Parcel) : this()
    {
        value = parcel.readString()
        text = parcel.readString()
        inputType = parcel.readInt()
        maxLength = parcel.readInt()
        hint = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(value)
        parcel.writeString(text)
        parcel.writeInt(inputType)
        parcel.writeInt(maxLength)
        parcel.writeString(hint)
    }

    override fun describeContents(): Int
    {
        return 0;
    }

    // Named CREATOR so the platform finds the static creator field that every Parcelable needs
    // when unparcelling.
    companion object CREATOR : Parcelable.Creator<InputPageDataBean>
    {
        override fun createFromParcel(parcel: Parcel): InputPageDataBean
        {
            return InputPageDataBean(parcel)
        }

        override fun newArray(size: Int): Array<InputPageDataBean?>
        {
            return arrayOfNulls(size)
        }
    }

}
