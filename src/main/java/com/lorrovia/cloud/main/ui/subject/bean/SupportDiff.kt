/*
 * Tells DiffUtil how to compare SupportBean items; both checks use data-class equality, so any
 * field change counts as a different item.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import androidx.recyclerview.widget.DiffUtil

class SupportDiff : DiffUtil.ItemCallback<SupportBean>() {
    override fun areItemsTheSame(oldItem: SupportBean, newItem: SupportBean): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SupportBean, newItem: SupportBean): Boolean {
        return oldItem == newItem
    }
}
