/*
 * Renders an expandable chapter and course list in which unbought courses can be picked for
 * purchase. Each child row binds a select icon from hasBuy and isSelect, plus the price, name, a
 * coloured type label and, for live courses, a start–finish time range. A click on the select icon
 * flips isSelect on the bean itself, updates that icon in place and passes the clicked view to
 * onItemClick. Group rows show only the chapter name.
 */
package com.lorrovia.cloud.main.ui.subject.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.session.TextFormatter
import app.util.DensityUtils
import app.util.TimeUtils
import com.lorrovia.cloud.main.ui.subject.bean.SubjectChapterBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectCourseBean
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener
import com.dranorix.lib.view.recyclerview.BaseExpandRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class SubjectPayCourseMenuAdapter(context: Context) :
    BaseExpandRecyclerAdapter<SubjectChapterBean, SubjectCourseBean>
        (context, ResourceIdsPrimary.itemSubjectPayChapter, ResourceIdsPrimary.itemSubjectPayCourse){

    /**
     * Returns the callback that each select-icon click passes its view to.
     */
    fun getOnItemClick(): ((View) -> Unit)? = onItemClick

    fun setOnItemClick(value: ((View) -> Unit)?) { onItemClick = value }

    private var onItemClick: ((View) -> Unit)? = null

    override fun bindChildViewHolder(
        holder: BaseViewHolder,
        itemData: SubjectCourseBean,
        position: Int
    ) {
        holder.apply {
            val ivStatus: ImageView = findView(ViewIds.ivSelect)
            // A bought course gets a disabled icon with the bought image, while an unbought one
            // stays clickable.
            ivStatus.isEnabled = !itemData.hasBuy
            if (itemData.hasBuy) {
                ivStatus.setImageResource(DrawableRes.icSelectBought)
            } else {
                ivStatus.setImageResource(DrawableRes.icSelect)
            }
            // With Kotlin's non-short-circuit or, a bought course always shows as selected: hasBuy
            // true and isSelect false still gives true.
            ivStatus.isSelected = itemData.hasBuy or itemData.isSelect

            ivStatus.setSingleOnClickListener {
                // The toggle is stored on the bean, so a later rebind shows the same state. Only
                // the clicked view is updated, with no adapter notify.
                itemData.isSelect = !itemData.isSelect
                it.isEnabled = !itemData.hasBuy
                it.isSelected = itemData.hasBuy or itemData.isSelect
                onItemClick?.invoke(it)
            }
            val ivPay = findView<View>(ViewIds.tvHasBuy)
            // Hidden but still taking space when the course is not bought.
            ivPay.isInvisible = itemData.hasBuy == false
            val tvPrice = findView<TextView>(ViewIds.tvPrice)
            TextFormatter.bindAmountText(false, itemData.price, tvPrice)
            setText(ViewIds.tvName, itemData.name)

            val tvTime: TextView = findView(ViewIds.tvTime)
            val tvStatus: TextView = findView(ViewIds.tvType)
            // "vod" gets a theme-coloured "视频" label and no time line. Every other type is treated
            // as live, with a red "直播" label.
            if (itemData.type == "vod") {  // 如果是录播类型
                tvStatus.text = "视频"
                tvTime.visibility = View.GONE
                tvStatus.background = GradientDrawable().apply {
                    cornerRadius = DensityUtils.dp2px(4f).toFloat()
                    setColor(DensityUtils.getColor(ColorRes.colorTheme))
                }
            }else{
                tvStatus.text = "直播"
                // A null live throws here and is caught. tvTime is then cleared and hidden.
                try {
                    tvTime.apply {
                        // Both ends go through TimeUtils.formatTime and are joined with " -  ".
                        // The line is shown only when both calls succeed.
                        text = "${TimeUtils.formatTime(itemData.live!!.startAt)} -  ${TimeUtils.formatTime(itemData.live!!.finishAt)}"
                        visibility = View.VISIBLE
                    }
                } catch (e: Throwable) {
                    // 忽略异常
                    tvTime.text = ""
                    tvTime.visibility = View.GONE
                }
                // The label background is rebuilt on each bind, with a 4dp corner radius in
                // pixels.
                tvStatus.background = GradientDrawable().apply {
                    cornerRadius = DensityUtils.dp2px(4f).toFloat()
                    setColor(Color.parseColor("#F02F2F"))
                }
            }
        }
    }

    /**
     * 绑定分组ViewHolder
     */
    override fun bindGroupViewHolder(
        holder: BaseViewHolder,
        itemData: SubjectChapterBean,
        position: Int
    ) {
        // Chapter rows bind only the name. No expand indicator is set here.
        holder.apply {
            setText(ViewIds.tvName, itemData.name)
        }

    }
}
