/*
 * Holds one gift mapped by Gson, where JSON "price" fills amount and "id" fills giftId; isSelect
 * sits outside the constructor, so equals and copy ignore it.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class GiftContentBean(
        @SerializedName("name") var name: String = "",
        @SerializedName("url") var url: String = "",
        @SerializedName("image") var image: String = "",
        @SerializedName("price") var amount: Int = 0,
        @SerializedName("id") var giftId: String = "") {
    var isSelect: Boolean = false

}
