/*
 * Binds each record's shared user avatar and nickname into the row layout given to the
 * constructor, while BaseRecyclerAdapter owns the list.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.content.Context
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.WinningRecordBean
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

/**
 * 已邀人员数据适配器
 */
class WinningRecordAdapter(
    context: Context,
    list: ArrayList<WinningRecordBean>,
    layoutId: Int
) : BaseRecyclerAdapter<WinningRecordBean>(context, list, layoutId) {

    override fun bindItem(holder: BaseViewHolder, bean: WinningRecordBean, position: Int) {
        // Items with no sharedUser show the default avatar and an empty nickname.
        bean.sharedUser?.run {
            holder.setImageUrl(R.id.ivAvatar, avatar, R.drawable.ic_default_avatar)
            holder.setText(R.id.tvNickName, nickName)
        }
        // Both views are reset explicitly because holders are recycled; without this, a reused row
        // would keep a previous user's avatar and name.
        if (bean.sharedUser == null) {
            holder.setImageUrl(R.id.ivAvatar, "", R.drawable.ic_default_avatar)
            holder.setText(R.id.tvNickName, "")
        }
    }
}
