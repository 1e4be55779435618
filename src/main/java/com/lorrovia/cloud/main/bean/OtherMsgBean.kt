package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户其余的一些信息
 */
data class OtherMsgBean(@SerializedName("user_nick_name") var nickName:String?,
                   @SerializedName("total_amount")var amount:Int? = 0)
