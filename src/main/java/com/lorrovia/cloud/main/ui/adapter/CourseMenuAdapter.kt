/*
 * Binds a course outline as an expandable list of videos, each with its sections. A child row
 * shows the section name followed by a gray duration in parentheses. It also shows a status badge
 * and a marker when the section matches selectedSection. Subclasses can pass another child layout
 * and override setStatus.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.lorrovia.cloud.main.bean.SectionBean
import com.lorrovia.cloud.main.bean.VideoBean
import com.dranorix.lib.view.recyclerview.BaseExpandRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

import com.lorrovia.cloud.main.R
import app.session.TextFormatter
import app.util.DensityUtils

/**
 * The child layout defaults to item_course_menu_child, while the group layout is fixed.
 */
open class CourseMenuAdapter(context: Context, layoutId: Int = R.layout.item_course_menu_child) : BaseExpandRecyclerAdapter<VideoBean, SectionBean>(context, R.layout.item_course_menu_group, layoutId) {

    override fun bindGroupViewHolder(holder: BaseViewHolder, groupBean: VideoBean, position: Int) {
        holder.setText(R.id.tv_menu_name, groupBean.name)
    }

    /**
     * The gray span starts at the name's length and runs to the end, so only the appended
     * "(duration)" is colored. For example, a five-character name gives a span from index 5 to
     * builder.length. The video!! means every child section must carry a video.
     */
    override fun bindChildViewHolder(holder: BaseViewHolder, childBean: SectionBean, position: Int) {
        val builder = SpannableStringBuilder(childBean.name)
        val duration = "(" + TextFormatter.formatDuration(childBean.video!!.duration) + ")"
        builder.append(duration)
        builder.setSpan(ForegroundColorSpan(DensityUtils.getColor(R.color.gray_dark)),
                childBean.name.length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        holder.getView<TextView>(R.id.tv_menu_name).text = builder

        val statusTextView = holder.getView<TextView>(R.id.tvStatus)
        setStatus(statusTextView, childBean)

        // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether or not
        // they are selected.
        if (selectedSection != null && childBean.id == selectedSection!!.id) {
            holder.setVisibility(R.id.iv_cover, View.VISIBLE)
        } else {
            holder.setVisibility(R.id.iv_cover, View.INVISIBLE)
        }
    }

    /**
     * A fileStatus of 1 takes precedence over try_see; a section with neither gets an invisible
     * badge that still takes up space.
     */
    protected open fun setStatus(tvStatus: TextView, childBean: SectionBean) {
        if (childBean.fileStatus == 1) {
            tvStatus.visibility = View.VISIBLE
            tvStatus.setBackgroundColor(Color.parseColor("#E9F3FF"))
            tvStatus.setTextColor(Color.parseColor("#4496FD"))
            tvStatus.text = DensityUtils.getString(R.string.main_file_status)
        } else {
            if (childBean.try_see) {
                tvStatus.visibility = View.VISIBLE
                tvStatus.setBackgroundColor(Color.parseColor("#FFE4DA"))
                tvStatus.setTextColor(Color.parseColor("#FF6027"))
                tvStatus.text = DensityUtils.getString(R.string.main_try_see)
            } else {
                tvStatus.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Setting this does not refresh any rows; the marker changes only when rows are bound again.
     */
    var selectedSection: SectionBean? = null
}
