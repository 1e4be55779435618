/*
 * Offers two payment choices as a single-selection list. The first entry is built with true, and
 * selectedIndex starts at 0 to match it. A tap on another row clears the old row's isSelect, sets
 * the new row's flag and refreshes both. getSelectedPosition reads the flags rather than
 * selectedIndex.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.content.Context
import android.view.View
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import com.lorrovia.cloud.main.bean.PayWayBean
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class PayWayAdapter(context: Context) :
    BaseRecyclerAdapter<PayWayBean>(context, ArrayList<PayWayBean>(), ResourceIdsPrimary.item_pay_way) {
    private var selectedIndex = 0

    init {
        val payWays = mutableListOf(
            PayWayBean(
                DrawableRes.ic_pay_wechat, context.getString(ResourceIdsSecondary.main_pay_wechat), true
            ), PayWayBean(
                DrawableRes.ic_pay_ali, context.getString(ResourceIdsSecondary.main_pay_ali)
            )
        )

        setItems(payWays)

        setOnItemClickListener { view, item, position ->
            if (position == selectedIndex) {
                return@setOnItemClickListener
            }

            //取消上一个选择状态
            if (selectedIndex != -1) {
                items[selectedIndex].isSelect = false
                refreshItem(selectedIndex)
            }

            item.isSelect = true
            refreshItem(position)
            selectedIndex = position
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: PayWayBean, position: Int) {
        holder.setText(ViewIds.tvName, item.payName)
        holder.setImageResource(ViewIds.ivIcon, item.icon)
        holder.findView<View>(ViewIds.ivSelect).isSelected = item.isSelect
    }

    fun getSelectedPosition(): Int {
        // Returns the first flagged index, or -1 when no row is flagged.
        for (i in items.indices) {
            if (items[i].isSelect) {
                return i
            }
        }
        return -1
    }
}
