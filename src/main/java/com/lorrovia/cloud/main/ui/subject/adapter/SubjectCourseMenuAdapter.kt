/*
 * Renders an expandable list of a subject's chapters as groups, with their courses as children, on
 * top of BaseExpandRecyclerAdapter using one layout for chapters and one for courses. A group row
 * shows the chapter name and an arrow whose angle follows the base class's expandedStates, and
 * onGroupBind turns that arrow by 180 degrees. A child row shows a live-status icon, a summary
 * line built from the course type and times formatted by the shared dateFormat, an outline box and
 * a bought marker.
 */
package com.lorrovia.cloud.main.ui.subject.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.util.DensityUtils
import app.util.TimeUtils
import com.lorrovia.cloud.main.ui.subject.bean.SubjectChapterBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectCourseBean
import com.dranorix.lib.view.recyclerview.BaseExpandRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class SubjectCourseMenuAdapter(context: Context) :
    BaseExpandRecyclerAdapter<SubjectChapterBean, SubjectCourseBean>(
        context, ResourceIdsPrimary.itemSubjectChapter, ResourceIdsPrimary.itemSubjectCourse
    ) {

    // 日期格式化器
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    /**
     * Written only by setTimeVisible.
     */
    private var timeVisible = false

    /**
     * 更新状态图标
     */
    private fun updateStatusIcon(ivStatus: ImageView, bean: SubjectCourseBean) {
        // The branches are checked in order, so a null live returns before any status is read. A
        // known status picks its icon and an unknown status clears the image, and both then fall
        // through to become visible.
        when {
            // The icon is set but made INVISIBLE, and the early return skips the VISIBLE line
            // below, so the row keeps the icon's space without showing it.
            bean.live == null -> {
                ivStatus.setImageResource(DrawableRes.icLiveStarted)
                ivStatus.visibility = View.INVISIBLE
                return
            }
            bean.live!!.status == "un_start" -> {
                ivStatus.setImageResource(DrawableRes.icLiveNotStarted)
            }
            bean.live!!.status == "started" -> {
                ivStatus.setImageResource(DrawableRes.icLiveStarted)
            }
            bean.live!!.status == "finished" -> {
                // A finished live shows the playback icon only when playback is true. False or
                // null shows the finished icon.
                if (bean.playback == true) {
                    ivStatus.setImageResource(DrawableRes.icLivePlayback)
                } else {
                    ivStatus.setImageResource(DrawableRes.icLiveFinished)
                }
            }
            else -> {
                ivStatus.setImageResource(0)
            }
        }
        ivStatus.visibility = View.VISIBLE
    }


    /**
     * 绑定子项ViewHolder
     */
    override fun bindChildViewHolder(holder: BaseViewHolder, itemData: SubjectCourseBean, position: Int) {
        holder.apply {
            val ivStatus: ImageView = findView(ViewIds.ivStatus)
            updateStatusIcon(ivStatus, itemData)
            setText(ViewIds.tvName, itemData.name)
            
            // 创建一个StringBuilder来构建内容文本
            val contentBuilder = StringBuilder()
            

            // Only "live" and "vod" add text. For any other type tvInfo is set to an empty string
            // and tvOutlineTitle is not set. A live course with playback true reads "直播·支持回放 | "
            // plus the start time in MM-dd HH:mm form, then "开课".
            itemData.apply {
                if (type == "live") {
                    contentBuilder.append("直播")
                    contentBuilder.append(if (itemData.playback == true) "·支持回放 | " else "·不支持回放 | ")
                    val time = TimeUtils.format(itemData.live?.startAt, dateFormat)
                    contentBuilder.append(time)
                    contentBuilder.append("开课")
                    setText(ViewIds.tvOutlineTitle, "| 直播大纲")
                }else if (type == "vod"){
                    val time = TimeUtils.format(itemData.onlineTime, dateFormat)
                    contentBuilder.append("视频 | 上线时间")
                    contentBuilder.append(time)
                    setText(ViewIds.tvOutlineTitle, "| 内容大纲")
                }
            }

            // 设置内容文本
            setText(ViewIds.tvInfo, contentBuilder.toString())

            
            val tvOutline: View = findView(ViewIds.tvOutline)
            tvOutline.apply {
                // A new drawable is built on each bind. The corner radius is 8 raw pixels, while
                // the stroke width is converted from 1dp.
                val drawable = GradientDrawable().apply {
                    setColor(Color.parseColor("#F8FCFF"))
                    cornerRadius = 8f
                    setStroke(DensityUtils.dp2px(1f), Color.parseColor("#A5D8FF"))
                }
                background = drawable
                // View has no setText(id, text), so this call goes to the holder's setText and not
                // to tvOutline.
                setText(ViewIds.tvOutline, itemData.outline)
            }
            val ivPay: View = findView(ViewIds.tvHasBuy)
            // INVISIBLE, not GONE, so the row layout does not shift between bought and unbought
            // courses.
            ivPay.visibility = if (itemData.hasBuy == false) View.INVISIBLE else View.VISIBLE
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
        holder.apply {
            setText(ViewIds.tvName, itemData.name)
            val ivIndicator: ImageView = findView(ViewIds.ivArrow)
            // The angle is taken from the saved expanded state, so a recycled row shows 180 when
            // expanded and 0 when collapsed, whatever angle it had before.
            ivIndicator.rotation = if (expandedStates[position]) 180f else 0f
        }
    }

    /**
     * Adds 180 to the arrow's current angle, so the arrow flips on each expand or collapse without
     * reading the state itself.
     */
    override fun onGroupBind(holder: BaseViewHolder, bean: SubjectChapterBean?, position: Int) {
        // 获取箭头图标
        val rotateView = holder.findView<ImageView>(ViewIds.ivArrow)
        // 展开或收缩时旋转箭头
        rotateView.rotation = rotateView.rotation + 180f
    }

    // 状态变化时刷新列表
    fun setTimeVisible(visible: Boolean) {
        // Setting the same value again causes no rebind. A change rebinds every row.
        if (timeVisible != visible) {
            timeVisible = visible
            // 通知数据变化
            notifyDataSetChanged()
        }
    }


}
