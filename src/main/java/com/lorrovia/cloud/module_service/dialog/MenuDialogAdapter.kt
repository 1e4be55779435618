/*
 * Renders each MenuDialogBean as one row of the bottom menu, showing its text in its own color;
 * the caller attaches click handling.
 */
package com.lorrovia.cloud.module_service.dialog

import android.content.Context
import android.widget.TextView
import com.lorrovia.cloud.main.R
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class MenuDialogAdapter(
    context: Context,
    dataList: List<MenuDialogBean>
) :
    BaseRecyclerAdapter<MenuDialogBean>(context, dataList, R.layout.item_menu_dialog) {

    /**
     * textColor is passed as a color int, not a resource id, as setTextColor(Int) expects.
     */
    override fun bindItem(holder: BaseViewHolder, itemBean: MenuDialogBean, position: Int) {
        val tv = holder.findView<TextView>(R.id.tvText)
        tv.setTextColor(itemBean.textColor)
        tv.text=  itemBean.text
    }

}
