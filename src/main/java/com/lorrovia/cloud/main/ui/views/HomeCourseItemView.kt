/*
 * Shows one interest label as a titled block: the type name, a two-column grid of its courses, and
 * a "more" link that opens the course list for that type. bindData can be called again on the same
 * view; it stores the label for the click handler and reuses one adapter after the first bind.
 */
package com.lorrovia.cloud.main.ui.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.InterestLabelBean
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.adapter.HomeCourseAdapter
import app.session.ListUtils

class HomeCourseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Runs before the property initializers declared below, so initViews must not assign
     * interestLabel or adapter, because their null initializers would overwrite it.
     */
    init {
        initViews()
    }

    private var interestLabel: InterestLabelBean? = null

    private lateinit var rvContent: RecyclerView

    private lateinit var tvType: TextView
    private lateinit var tvMore: TextView

    private var adapter: HomeCourseAdapter? = null

    private fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.view_home_course_item, this)
        rvContent = findViewById(R.id.rvContent)
        rvContent.layoutManager = GridLayoutManager(context, 2)
        tvType = findViewById(R.id.tvType)
        tvMore = findViewById(R.id.tvMore)
        tvMore.setOnClickListener {
            if (interestLabel != null) {
                // The cast requires the view to be created with an Activity context.
                ActivityNavigator.startCourseList(
                    context as Activity,
                    interestLabel!!.type
                )
            }
        }
    }

    /**
     * 绑定兴趣标签数据
     *
     * @param interestLabelBean 兴趣标签
     */
    fun bindData(interestLabelBean: InterestLabelBean): HomeCourseItemView {
        interestLabel = interestLabelBean
        // Builds a new list so that the trimming below leaves the bean's own list untouched.
        val courses = interestLabelBean.list.toMutableList()
        ListUtils.dropTrailingOdd(courses)
        // The first bind creates the adapter; later binds only swap its items.
        if (adapter == null) {
            adapter = HomeCourseAdapter(context, courses)
            rvContent.adapter = adapter
        } else {
            adapter!!.setItems(courses)
        }

        tvType.text = interestLabelBean.type.name

        return this
    }
}
