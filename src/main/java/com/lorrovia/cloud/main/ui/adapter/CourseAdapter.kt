/*
 * Binds course list rows, each with a cover image, a title and a price text. Tapping a row opens
 * that course's detail screen by its id.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.app.Activity
import android.content.Context
import android.widget.TextView

import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

import com.lorrovia.cloud.main.R
import app.session.TextFormatter

/**
 * @Description: 课程列表
 */
class CourseAdapter(context: Context, dataList: List<CourseDetailBean>) : BaseRecyclerAdapter<CourseDetailBean>(context, dataList, R.layout.item_course) {

    /**
     * The click handler casts the constructor's context to Activity, so this adapter must be
     * created with an Activity context.
     */
    init {
        setOnItemClickListener { holder, bean, position ->
            ActivityNavigator.startCourseDetail(context as Activity, bean.id)
        }
    }

    override fun bindItem(holder: BaseViewHolder, itemBean: CourseDetailBean, position: Int) {
        holder.setImageUrl(R.id.iv_cover, itemBean.cover_pic, R.drawable.default_course)
        holder.setText(R.id.tv_title, itemBean.title)

        // TextFormatter decides the price text from isFree and price and writes it into tvPrise.
        TextFormatter.bindAmountText(itemBean.isFree, itemBean.price, holder.getView<TextView>(R.id.tvPrise))
    }
}
