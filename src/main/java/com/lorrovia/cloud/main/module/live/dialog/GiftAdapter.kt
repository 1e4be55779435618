/*
 * Binds each preset amount as a row showing the value after a yuan sign. A marker is shown only on
 * the row whose position equals the owning dialog's selectedItem.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lorrovia.cloud.main.R
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class GiftAdapter(
    private val dialog: LiveGiftDialog,
    mContext: Context,
    mData: List<Double>,
    layoutId: Int
) : BaseRecyclerAdapter<Double>(mContext, mData, layoutId) {
    override fun bindItem(holder: BaseViewHolder, item: Double, position: Int) {
        val safeView = holder.findView<ImageView>(R.id.mSafeV)
        // INVISIBLE rather than GONE keeps the marker's space, so a row's layout is the same
        // whether or not it is selected.
        if (position == dialog.selectedItem) {
            safeView.visibility = View.VISIBLE
        } else {
            safeView.visibility = View.INVISIBLE
        }
        holder.setText(R.id.mGiftTv, "￥$item")
    }

}
