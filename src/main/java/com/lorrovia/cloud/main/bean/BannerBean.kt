/*
 * One banner entry: image, sort order, title and a type/value pair, defaulting to empty or zero.
 */
package com.lorrovia.cloud.main.bean

data class BannerBean(
    var img_mobile: String = "",//轮播图
    var sort: Int = 0,//排序
    var title: String = "",//标题
    var type: String = "",
    var value: String = ""
)
