/*
 * Request body for buying subjects, serialized by Gson: the chosen class IDs plus flags for live
 * notification and buying everything.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import com.google.gson.annotations.SerializedName

class BuySubjectBean {
    /**
     * 选择分类的ID
     */
    @SerializedName("subject_classes")
    var selectIds: List<String>? = null

    /**
     * 是否购买直播
     */
    @SerializedName("live_notify")
    var liveNotify: Boolean = false
    /**
     * 是否购买全部课程
     */
    @SerializedName("buy_all")
    var buyAll: Boolean = false

}
