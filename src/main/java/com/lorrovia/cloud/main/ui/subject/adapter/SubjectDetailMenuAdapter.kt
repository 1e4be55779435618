/*
 * Shows the tab titles of a subject detail page, three tabs or four when hasInviteTab adds the
 * invite list, and marks one tab as selected. selectedIndex decides each tab's look at bind time.
 * A tab click first moves the selection through setSelectedIndex, then passes the position to
 * onTabClick, and nothing happens on a click while no callback is set.
 */
package com.lorrovia.cloud.main.ui.subject.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.resource.ColorRes
import app.util.DensityUtils
import com.lorrovia.cloud.main.common.BaseBindHolder
import com.lorrovia.cloud.main.databinding.ItemSubjectMenuTabBinding
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

/**
 * 详情页Tab菜单适配器
 * 可选显示邀请榜Tab
 */
class SubjectDetailMenuAdapter(
    private val hasInviteTab: Boolean = false
) : RecyclerView.Adapter<BaseBindHolder<ItemSubjectMenuTabBinding>>() {

    // 当前选中索引
    private var selectedIndex: Int = 0
    private var onTabClick: ((Int) -> Unit)? = null
    /**
     * Fixed when the adapter is built, so the tab count cannot change afterwards.
     */
    private var titles = if (hasInviteTab) {
        arrayOf("课程介绍", "课程目录", "购前咨询", "邀请榜")
    } else {
        arrayOf("课程介绍", "课程目录", "购前咨询")
    }

    override fun getItemCount(): Int = titles.size

    override fun onBindViewHolder(
        holder: BaseBindHolder<ItemSubjectMenuTabBinding>,
        position: Int
    ) {
        // Unselected tabs hide the icon and use grey text. The selected tab shows the icon and
        // uses the theme colour.
        val isHideSelect = position != selectedIndex
        val holder = holder.binding
        holder.ivIcon.isInvisible = isHideSelect
        holder.tvTitle.text = titles[position]
        holder.tvTitle.setTextColor(
            if (isHideSelect) {
                Color.parseColor("#666666")
            } else {
                DensityUtils.getColor(ColorRes.colorTheme)
            }
        )
        // The listener is set again on every bind and captures this row's position. With no
        // callback set, the click does not change the selection either.
        holder.tvTitle.setSingleOnClickListener {
            if (onTabClick != null) {
                setSelectedIndex(position)
                onTabClick?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindHolder<ItemSubjectMenuTabBinding> {
        val binding = ItemSubjectMenuTabBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BaseBindHolder(binding)
    }

    /**
     * 设置选中项
     */
    fun setSelectedIndex(index: Int) {
        // The index is not range-checked, so a value outside the titles leaves no tab highlighted.
        // An equal index does nothing.
        if (selectedIndex != index) {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

    fun getOnTabClick(): ((Int) -> Unit)? {
        return onTabClick
    }

    fun setOnTabClick(onTabClick: ((Int) -> Unit)?) {
        this.onTabClick = onTabClick
    }
}
