/*
 * Pairs a course list with a CourseTypeBean; the list defaults to empty and the type is
 * default-constructed.
 */
package com.lorrovia.cloud.main.bean

data class InterestLabelBean(
    var list: List<CourseDetailBean> = listOf(),
    var type: CourseTypeBean = CourseTypeBean()
)
