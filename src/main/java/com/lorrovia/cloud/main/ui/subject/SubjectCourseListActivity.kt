/*
 * Displays the chapters and courses of the SubjectDetailBean passed under "KEY_DATA" as an
 * expandable list, and sends a tapped course to a playback or live detail screen depending on its
 * type. onCreate sets up the status bar and back button, attaches the lazily built adapter, and
 * then calls bindCourses. bindCourses loads chapters as groups and their course lists as children,
 * and writes the course and purchase totals into the header. The detail bean is read once and
 * shared by bindCourses and the child-click handler.
 */
package com.lorrovia.cloud.main.ui.subject

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.lorrovia.cloud.main.databinding.ActivitySubjectClassListBinding
import com.lorrovia.cloud.main.module.live.activity.LiveDetail2Activity
import com.lorrovia.cloud.main.ui.subject.adapter.SubjectCourseMenuAdapter
import com.lorrovia.cloud.main.ui.subject.bean.SubjectChapterBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectCourseBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.ext.activityViewBinding
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener
import com.dranorix.lib.view.recyclerview.BaseExpandRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class SubjectCourseListActivity : AppCompatActivity() {

    /**
     * Throws if the intent has no such extra. It is read lazily, first by bindCourses at the end
     * of onCreate.
     */
    private val detailBean: SubjectDetailBean by lazy {
        intent.getParcelableExtra<SubjectDetailBean>("KEY_DATA")!!
    }

    private val bindingDelegate: ActivitySubjectClassListBinding by activityViewBinding(
        ActivitySubjectClassListBinding::class.java
    )

    /**
     * Built on first access in onCreate. Group clicks add no behaviour here; only child taps
     * navigate.
     */
    private val menuAdapter: SubjectCourseMenuAdapter by lazy {
        SubjectCourseMenuAdapter(this).apply {
            setOnExpandItemClickListener(object :
                BaseExpandRecyclerAdapter.OnExpandItemClickListener<SubjectChapterBean, SubjectCourseBean> {
                override fun onGroupClick(
                    holder: BaseViewHolder,
                    bean: SubjectChapterBean,
                    position: Int
                ) {
                }

                override fun onChildClick(
                    holder: BaseViewHolder,
                    bean: SubjectCourseBean,
                    position: Int
                ) {
                    // Types other than "vod" and "live" are ignored, and a live course with a null
                    // liveId opens nothing.
                    if (bean.type == "vod") {
                        startActivity(SubjectCourseDetailActivity.createIntent(detailBean, bean))
                    } else if (bean.type == "live") {
                        bean.liveId?.let {
                            startActivity(LiveDetail2Activity.createIntent(it, "SOURCE_FROM_SUBJECT"))
                        }
                    }


                }

            })
        }
    }

    /**
     * groupList and dataList are filled in step, so index i of dataList holds the courses of
     * chapter i, which is the pairing setData receives.
     */
    private fun bindCourses(bean: SubjectDetailBean) {
        val dataList = mutableListOf<List<SubjectCourseBean>>()
        val groupList = mutableListOf<SubjectChapterBean>()

        bean.courseList?.forEach {
            groupList.add(it)
            dataList.add(it.course)
        }
        menuAdapter.setData(groupList, dataList)

        // Only the first chapter starts open. A null or empty courseList has no group 0 to toggle.
        if (bean.courseList.isNullOrEmpty().not()) {
            menuAdapter.toggleGroup(0) //展开
        }

        var buyCount = 0
        dataList.forEach {
            it.forEach {
                if (it.hasBuy) {
                    buyCount++
                }
            }
        }

        // Example: two chapters of 3 and 2 courses with one bought show "共 5 课时 已购买1课时".
        bindingDelegate.tvCourseTotal.text = "共 ${dataList.sumOf { it.size }} 课时 " + "已购买${buyCount}课时"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .statusBarView(bindingDelegate.statusView)
            .init()

        bindingDelegate.ivBack.setSingleOnClickListener { finish() }

        bindingDelegate.rvContent.adapter = menuAdapter

        setContentView(bindingDelegate.root)
        bindCourses(detailBean)
    }
}
