/*
 * Binds one invitation record per list row, filling the avatar and nickname from the record's
 * shared user.
 */
package com.lorrovia.cloud.main.ui.subject

import android.content.Context
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.WinningRecordBean
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class InvitorAdapter(context: Context, list: ArrayList<WinningRecordBean>, layoutId: Int) :
    BaseRecyclerAdapter<WinningRecordBean>(context, list, layoutId) {

    override fun bindItem(holder: BaseViewHolder, bean: WinningRecordBean, i: Int) {
        // Rows with no sharedUser show the default avatar and an empty nickname; ic_default_avatar
        // is also the placeholder image.
        bean.sharedUser?.run {
            holder.setImageUrl(R.id.iv_avatar, avatar, R.drawable.ic_default_avatar)
            holder.setText(R.id.tv_nick_name, nickName)
        }
        // Both views are reset on purpose because row holders are reused, so without this a row
        // could keep the previous row's avatar and name.
        if (bean.sharedUser == null) {
            holder.setImageUrl(R.id.iv_avatar, "", R.drawable.ic_default_avatar)
            holder.setText(R.id.tv_nick_name, "")
        }
    }
}
