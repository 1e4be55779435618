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
        // With a null scheduleCourse, the image and title keep whatever the recycled holder showed
        // before.
        data?.run {
            ImageUtil.loadUrlWithPlaceholder(
                holder.binding.ivImage,
                data.image,
                R.drawable.drawable_placeholder
            )
            holder.binding.tvTitle.text = data.title
        }
        // Only "course" and "subject" items with a valid id navigate. Other clicks do nothing.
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
            // The span starts at the first occurrence of learnCnt's text and ends two characters
            // past the first occurrence of sectionCnt's text. If either is not found, indexOf
            // gives -1 and setSpan throws, which is caught below.
            spannableString.setSpan(
                numberSpanColor,
                dataStr.indexOf(item.learnCnt.toString()),
                dataStr.indexOf(item.sectionCnt.toString()) + 2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.binding.tvProgress.text = spannableString
        } catch (e: Throwable) {
            // The progress text stays unstyled when the counts cannot be located.
        }


    }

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
