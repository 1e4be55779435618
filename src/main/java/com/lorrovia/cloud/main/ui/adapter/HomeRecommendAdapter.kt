/*
 * Binds each home module row by setting its title and filling the row's nested RecyclerView with
 * an adapter chosen by the module's type, then makes the More button open
 * HomeMoreRecommendActivity for that module. A "live" module gets a vertical LiveAdapter with 8dp
 * padding, and a "subject" module gets a vertical SubjectAdapter. Any other type, null included,
 * gets a two-column HomeCourseAdapter grid. The two non-live branches copy the bean's list before
 * handing it to ListUtils.dropTrailingOdd.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.session.ListUtils
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.HomeModuleBean
import com.lorrovia.cloud.main.ui.activity.HomeMoreRecommendActivity
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class HomeRecommendAdapter(activity: Activity, dataList: List<HomeModuleBean>) :
    BaseRecyclerAdapter<HomeModuleBean>(activity, dataList, ResourceIdsPrimary.item_home_recommend) {
    /**
     * Computed once per adapter and passed to LiveAdapter.setPadding before that adapter is
     * attached.
     */
    private val gap = DensityUtils.dp(8f)

    override fun bindItem(holder: BaseViewHolder, item: HomeModuleBean, position: Int) {
        holder.setText(ViewIds.tvTitle, item.title)
        val rv = holder.getView(ViewIds.recyclerView) as RecyclerView
        rv.isNestedScrollingEnabled = false
        // Rows are recycled, so the old adapter is cleared first; if the new module has no data,
        // the inner list stays empty instead of showing the previous module's items.
        rv.adapter = null
        if (item.type == "live") {
            val courses = item.getLiveDataList()
            if (courses != null) {
                val layoutManager = LinearLayoutManager(context)
                rv.layoutManager = layoutManager

                val adapter = LiveAdapter(context, courses)
                adapter.setPadding(gap)
                rv.adapter = adapter
            }
        } else if (item.type == "subject") { //专题课程
            val courses = item.getSubjectList()
            // Unlike the other branches, an empty subject list also leaves the inner list without
            // an adapter.
            if (courses != null && courses.isNotEmpty()) {
                val courses2 = courses.toMutableList()
                ListUtils.dropTrailingOdd(courses2)

                val adapter = SubjectAdapter(courses2)
                rv.adapter = adapter
                rv.layoutManager = LinearLayoutManager(context)
            }
        } else { //课程列表
            val courses = item.getCourseDataList()
            if (courses != null) {
                val courses2 = courses.toMutableList()
                ListUtils.dropTrailingOdd(courses2)

                val adapter = HomeCourseAdapter(context, courses2)
                rv.adapter = adapter
                rv.layoutManager = GridLayoutManager(context, 2)
            }
        }

        // The whole module is passed under "KEY_DATA". context must be an Activity or the cast
        // throws.
        holder.getView<View>(ViewIds.tvMore).setOnClickListener {
            val intent = Intent(
                context, HomeMoreRecommendActivity::class.java
            ).putExtra("KEY_DATA", item)
            (context as Activity).startActivity(intent)
        }
    }
}
