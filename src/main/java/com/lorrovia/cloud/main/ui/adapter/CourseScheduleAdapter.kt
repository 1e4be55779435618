/*
 * Shows scheduled courses and subjects in a diffing list: each row has a cover image, a title and
 * a learned-of-total progress line with the counts coloured. Tapping a row opens the course detail
 * for type "course" or the subject detail for type "subject", and only when the id passes
 * PageUtils.isValidId. Any other type does nothing on tap.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.session.PageUtils
import app.util.ImageUtil
import app.util.StringUtils
import app.util.DensityUtils
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.CourseScheduleBean
import com.lorrovia.cloud.main.common.BaseBindHolder
import com.lorrovia.cloud.main.databinding.MainItemScheduleCourseBinding
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.subject.SubjectSourceDetailActivity
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

class CourseScheduleAdapter :
    ListAdapter<CourseScheduleBean, BaseBindHolder<MainItemScheduleCourseBinding>>(CourseScheduleBean.Diff()) {
    override fun onBindViewHolder(
        holder: BaseBindHolder<MainItemScheduleCourseBinding>,
        position: Int
    ) {
        val item = getItem(position)
        val data = item.getScheduleCourse()
        // With a null scheduleCourse, the image shows the placeholder and the title is cleared.
        data?.run {
            ImageUtil.loadUrlWithPlaceholder(
                holder.binding.ivImage,
                data.image,
                R.drawable.drawable_placeholder
            )
            holder.binding.tvTitle.text = data.title
        }
        if (data == null) {
            ImageUtil.loadUrlWithPlaceholder(holder.binding.ivImage, null, R.drawable.drawable_placeholder)
            holder.binding.tvTitle.text = ""
        }
        // The listener is replaced on every bind, so each click acts on the item currently bound
        // to this row.
        holder.binding.root.setSingleOnClickListener {
            if (item.type == "course") {
                if (PageUtils.isValidId(item.course_id))
                    ActivityNavigator.startCourseDetail(holder.binding.root.context as Activity, item.course_id)
            } else if (item.type == "subject"){
                if (PageUtils.isValidId(item.subjectId))
                    SubjectSourceDetailActivity.Launcher.start(item.subjectId,holder.binding.root.context as Activity)
            }
        }
        try {
            val dataStr =
                StringUtils.format(R.string.main_learn_progress, item.learnCnt, item.sectionCnt)
            val spannableString = SpannableString(dataStr)
            val numberSpanColor = ForegroundColorSpan(DensityUtils.getColor(R.color.colorAccent))
            // The span starts at the first occurrence of learnCnt's text and ends at the end of
            // sectionCnt's text, searched after learnCnt's text. If a count is not found, setSpan
            // may throw, which is caught below.
            val learnStr = item.learnCnt.toString()
            val sectionStr = item.sectionCnt.toString()
            // For example, if the text were "Learned 3/12", "3" starts at 8 and "12" is searched
            // from 9 and found at 10, so the span covers 8 to 12, which includes the separator. If
            // learnCnt's digits occur earlier in the text, the span starts there instead.
            val spanStart = dataStr.indexOf(learnStr)
            spannableString.setSpan(
                numberSpanColor,
                spanStart,
                dataStr.indexOf(sectionStr, spanStart + learnStr.length) + sectionStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.binding.tvProgress.text = spannableString
        } catch (e: Throwable) {
            // The progress text stays unstyled when the counts cannot be located.
            holder.binding.tvProgress.text =
                StringUtils.format(R.string.main_learn_progress, item.learnCnt, item.sectionCnt)
        }


    }

    /**
     * Each row gets a freshly inflated binding that is not attached to the parent; viewType is not
     * used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindHolder<MainItemScheduleCourseBinding> {
        return BaseBindHolder(
            MainItemScheduleCourseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

}
