/*
 * Binds home-page course cards with a title, a cover and a price label. Tapping a card opens
 * CourseDetailActivity with the course id under "KEY_ID".
 */
package com.lorrovia.cloud.main.ui.adapter

import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.session.TextFormatter
import app.util.DensityUtils
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.ui.activity.course.CourseDetailActivity
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class HomeCourseAdapter(context: Context, dataList: MutableList<CourseDetailBean>) :
    BaseRecyclerAdapter<CourseDetailBean>(
        context,
        dataList,
        R.layout.main_item_home_course
    ) {
    init {
        // Starting an activity from the non-Activity context returned by DensityUtils.getContext()
        // requires FLAG_ACTIVITY_NEW_TASK.
        setOnItemClickListener { _, courseDetailBean, _ ->
            val intent = Intent(DensityUtils.getContext(), CourseDetailActivity::class.java)
                .putExtra("KEY_ID", courseDetailBean.id)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            DensityUtils.getContext().startActivity(intent)
        }
    }

    @Override
    override fun bindItem(
        holder: BaseViewHolder,
        item: CourseDetailBean,
        position: Int
    ) {
        try {
            holder.setText(R.id.tvCourseTitle, item.title)
            holder.setImageUrl(R.id.ivCover, item.cover_pic, R.drawable.drawable_placeholder)
            // The price label is produced by TextFormatter.bindAmountText from the free flag and
            // the price together.
            val free = item.isFree
            val price = item.price
            holder.getView<TextView>(R.id.tvPrise).run {
                TextFormatter.bindAmountText(free, price, this)
            }
        } catch (e: Throwable) {
            // A failing item binding is skipped.
        }
    }
}
