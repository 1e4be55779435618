/*
 * Shows a row of maxCount stars in which tapping a star selects it and every star before it, so
 * the selected stars always form a run from the start. The init block fills the list and routes
 * clicks to setSelectedCount. bindItem copies each bean's isSelect onto its ImageView, and
 * getSelectedCount reads the length of the run back.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.DensityUtils
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import com.lorrovia.cloud.main.bean.StarBean
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import java.util.ArrayList

class StarAdapter(
        context: Context,
        private val maxCount: Int,
        private val compact:Boolean = false,
) : BaseRecyclerAdapter<StarBean>(context, ArrayList(), ResourceIdsPrimary.primarySmallG2) {
    init {
        val items = ArrayList<StarBean>()
        if (maxCount > 0) {
            (0 until maxCount).forEach {
                items.add(StarBean())
            }
        }
        setItems(items)
        setOnItemClickListener { _, _, position ->
            setSelectedCount(position)
        }
    }

    /**
     * Compact mode swaps the drawable and drops the left padding, so the stars sit closer
     * together.
     */
    override fun bindItem(holder: BaseViewHolder, item: StarBean, position: Int) {
        val ivStar = holder.findView<ImageView>(ViewIds.ivStar)
        val vgStar = holder.findView<FrameLayout>(ViewIds.flStar)
        if (compact) {
            ivStar.setImageResource(DrawableRes.starCompact)
            vgStar.setPadding(0, DensityUtils.dp2px(3f), DensityUtils.dp2px(6f),  DensityUtils.dp2px(3f))
        } else {
            ivStar.setImageResource(DrawableRes.starNormal)
            vgStar.setPadding(DensityUtils.dp2px(8f),  DensityUtils.dp2px(3f), DensityUtils.dp2px(8f),  DensityUtils.dp2px(3f))
        }
        ivStar.isSelected = item.isSelect
    }

    /**
     * Returns the length of the selected run. With five stars and the first three selected, the
     * first unselected index is 3. With all stars selected, indexOfFirst gives -1 and maxCount is
     * returned.
     */
    fun getSelectedCount(): Int = dataList.indexOfFirst { !it.isSelect }
            .takeIf { it >= 0 } ?: maxCount

    // Selects every star up to and including the given index, capped at the last star
    fun setSelectedCount(count: Int): Unit {
        var selectedCount = count
        if (selectedCount >= maxCount) {
            selectedCount = maxCount - 1
        }
        // An argument of 2 selects indices 0 to 2, so getSelectedCount then reports 3. A negative
        // argument clears every star.
        dataList.forEachIndexed { index, starBean ->
            starBean.isSelect = selectedCount >= index
        }
        notifyDataSetChanged()
    }
}
