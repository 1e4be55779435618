/*
 * Backs a two-row pay-method picker that keeps one row marked. The wechat row starts selected. A
 * click moves the mark by clearing the old row and setting the new one. Callers read the choice
 * back through getSelectedIndex.
 */
package com.lorrovia.cloud.main.ui.subject

import android.content.Context
import android.view.View
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import com.lorrovia.cloud.main.bean.PayWayBean
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class SubjectPayWayAdapter(
    context: Context
) : BaseRecyclerAdapter<PayWayBean>(
    context,
    ArrayList(),
    ResourceIdsPrimary.itemPayWay
) {

    /**
     * Starts at 0 because the first row is built with isSelect true. It must follow the flags, or
     * the next click clears the wrong row.
     */
    private var selectedPosition = 0

    init {
        setItems(
            arrayListOf(
                PayWayBean(DrawableRes.wechatIcon, context.getString(ResourceIdsSecondary.main_pay_wechat), true),
                PayWayBean(DrawableRes.aliIcon, context.getString(ResourceIdsSecondary.main_pay_ali))
            )
        )
        setOnItemClickListener { holder, bean, position ->
            //点击的当前位置，即选中的位置
            if (position == selectedPosition) {
                return@setOnItemClickListener
            }
            //取消上次选中
            if (selectedPosition != -1) {
                items[selectedPosition].isSelect = false
                refreshItem(selectedPosition)
            }
            //选中当前
            bean.isSelect = true
            refreshItem(position)

            selectedPosition = position
        }
    }


    override fun bindItem(holder: BaseViewHolder, bean: PayWayBean, position: Int) {
        holder.setText(ViewIds.payName, bean.payName)
        holder.setImageResource(ViewIds.payIcon, bean.icon)
        holder.findView<View>(ViewIds.payCheck).isSelected = bean.isSelect
    }

    /**
     * Reads the flags, not selectedPosition, and returns the first marked index, or -1 if no row
     * is marked.
     */
    fun getSelectedIndex(): Int {
        items.forEachIndexed { index, bean ->
            if (bean.isSelect) {
                return index
            }
        }
        return -1
    }
}
