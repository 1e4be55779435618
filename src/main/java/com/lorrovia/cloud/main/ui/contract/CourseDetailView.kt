/*
 * Lists the callbacks a course screen receives: purchase, favorites, course types, course menu,
 * detail, search results, sharing and errors. Each one has an empty default body, so an
 * implementer overrides only the results it actually shows.
 */
package com.lorrovia.cloud.main.ui.contract

import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.CourseMenuBean
import com.lorrovia.cloud.main.bean.CourseTypeBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.dranorix.lib.ui.base.IBaseView

/**
 *    desc   : 课程界面的Views协议
 */
interface CourseDetailView : IBaseView {

    /** 购买成功*/
    fun buySuccess() {}

    /** 显示错误布局*/
    fun showErrorView() {}

    /** 显示课程分类 */
    fun getCourseTypeSuccess(data: MutableList<CourseTypeBean>) {}

    /** 显示课程目录 */
    fun showCourseMenu(data: CourseMenuBean) {}

    /** 获取课程详情出错*/
    fun getCourseDetailError() {}

    /** 显示课程的详细*/
    fun showCourseDetail(bean: CourseDetailBean) {}

    /** 显示查询到的课程列表*/
    fun showQueryList(queryList: List<CourseDetailBean>) {}

    /** 显示分享对话框 */
    fun showShareDialog(shareInfoBean: ShareInfoBean) {}

    /**
     * Receives an order id; the default body ignores it.
     */
    fun toPay(orderId: String) {}

    /** 添加收藏成功 */
    fun addFavoriteSuccess() {}

    /** 取消收藏成功 */
    fun cancelFavoriteSuccess() {}
}
