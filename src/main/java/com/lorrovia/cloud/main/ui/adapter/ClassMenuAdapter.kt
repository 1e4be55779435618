/*
 * Binds an expandable menu list in which group rows show a VideoBean's name and child rows show a
 * SectionBean's name, both in tv_menu_name.
 */
package com.lorrovia.cloud.main.ui.adapter

import com.lorrovia.cloud.main.bean.SectionBean
import com.lorrovia.cloud.main.bean.VideoBean
import com.dranorix.lib.view.recyclerview.BaseExpandRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

import com.lorrovia.cloud.main.R

/**
 * The constructor is protected and passes null with zero layout ids to the base class.
 */
class ClassMenuAdapter protected constructor() : BaseExpandRecyclerAdapter<VideoBean, SectionBean>(null, 0, 0) {
    override fun bindGroupViewHolder(holder: BaseViewHolder, groupBean: VideoBean, position: Int) {
        holder.setText(R.id.tv_menu_name, groupBean.name)
    }

    override fun bindChildViewHolder(holder: BaseViewHolder, childBean: SectionBean, position: Int) {
        holder.setText(R.id.tv_menu_name, childBean.name)
    }
}
