/*
 * Holds the about-us text and agreement fields; Gson maps each snake_case key to its property, and
 * a missing key keeps the empty-string default.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

data class AboutInfoBean(
    //关于我们
    @SerializedName("about_us")
    val aboutUs: String = "",
    //隐私政策
    @SerializedName("privacy")
    val privacy: String = "",
    @SerializedName("service")
    val service: String = "",
    //用户协议
    @SerializedName("service_agreement")
    val serviceAgreement: String = "",
    //入驻协议
    @SerializedName("subject_agreement")
    val subjectArgreement: String = ""

)
