/*
 * Lists a subject's chapters and their lessons as an expandable menu and routes taps on lessons.
 * The activity-scoped SubjectDetailViewModel's detailLiveData drives the screen. Each emission
 * rewrites the lesson-count header and rebuilds the adapter's group and child lists. The click
 * handler reads the same current value to decide whether a lesson may open, sending video lessons
 * to SubjectCourseDetailActivity and live lessons to LiveDetail2Activity.
 */
package com.lorrovia.cloud.main.ui.subject

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.ToastUtils
import app.util.TimeUtils
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.databinding.FragmentSubjectClassMeunBinding
import com.lorrovia.cloud.main.module.live.activity.LiveDetail2Activity
import com.lorrovia.cloud.main.ui.subject.adapter.SubjectCourseMenuAdapter
import com.lorrovia.cloud.main.ui.subject.bean.SubjectChapterBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectCourseBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.main.ui.subject.vm.SubjectDetailViewModel
import com.lorrovia.cloud.module_service.ext.fragmentViewBinding
import com.dranorix.lib.view.recyclerview.BaseExpandRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class SubjectCourseFragment : Fragment() {
    companion object {

        fun newInstance(): SubjectCourseFragment {
            return SubjectCourseFragment()
        }
    }

    private val binding by fragmentViewBinding(FragmentSubjectClassMeunBinding::class.java)
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SubjectDetailViewModel::class.java)
    }

    /**
     * Created lazily when onViewCreated first attaches it, since requireActivity needs the
     * fragment to be attached.
     */
    private val mAdapter by lazy {
        return@lazy SubjectCourseMenuAdapter(requireActivity()).apply {

            setOnExpandItemClickListener(object :
                BaseExpandRecyclerAdapter.OnExpandItemClickListener<SubjectChapterBean, SubjectCourseBean> {
                override fun onGroupClick(holder: BaseViewHolder, bean: SubjectChapterBean, position: Int) {

                }

                override fun onChildClick(holder: BaseViewHolder, bean: SubjectCourseBean, position: Int) {

                    // A video lesson opens only when the subject is finished and the current time
                    // is past its parsed onlineTime. In that case a missing video shows a
                    // not-yet-online toast, and otherwise the course detail screen opens with the
                    // current subject and this lesson. In every other case the tap does nothing.
                    if ("vod" == bean.type) {
                        if (isFinishStatus()) {
                            if (System.currentTimeMillis() > TimeUtils.parseTime(bean.onlineTime)) {
                                if (bean.video != null) {
                                    mViewModel.detailLiveData.value?.apply {
                                        startActivity(SubjectCourseDetailActivity.createIntent(this, bean))
                                    }
                                } else {
                                    ToastUtils.show("该视频资源暂未上线，请稍候再试！")
                                }
                            }
                        }
                    } else if ("live" == bean.type) {
                        // A live lesson opens when it is bought or the subject is finished, and
                        // only if it has a liveId. Lessons of any other type are ignored.
                        if (bean.hasBuy || isFinishStatus()) {
                            bean.liveId?.let { liveId ->
                                startActivity(LiveDetail2Activity.createIntent(liveId, "SOURCE_FROM_SUBJECT"))
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subject_class_meun, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContent.adapter = mAdapter

        mViewModel.detailLiveData.observe(viewLifecycleOwner, { value ->
            val unBuy = if (value.hasBuyCount > 0) "(已购买课时：${value.hasBuyCount})" else ""
            binding.tvCourseTotal.text = "课时 ：" + value.classCount + "  " + unBuy

            // The whole list is rebuilt on every emission.
            buildListData(value)
        })
    }

    private fun buildListData(bean: SubjectDetailBean) {

        // Lesson times are shown only when the whole subject is bought.
        mAdapter.setTimeVisible(bean.hasBuyAll)
        // These are two parallel lists, where childList[i] holds the lessons of groupList[i]. A
        // null courseList leaves both empty, and they are still passed to setData.
        val childList = mutableListOf<List<SubjectCourseBean>>()
        val groupList = mutableListOf<SubjectChapterBean>()

        bean.courseList?.forEach {
            groupList.add(it)
            childList.add(it.course)
        }
        mAdapter.setData(groupList, childList)

        // Expanding is skipped when there are no chapters.
        if (!bean.courseList.isNullOrEmpty()) {
            mAdapter.expandAll()
        }
    }

    private fun isFinishStatus(): Boolean {
        // Returns false while no detail has arrived, so neither video nor unbought live lessons
        // open before then.
        return mViewModel.detailLiveData.value?.isFinish() == true
    }

    private fun isInFailStatus(): Boolean {
        return mViewModel.detailLiveData.value?.isFail() == true
    }

    private fun toSubjectAllActivity(bean: SubjectDetailBean) {

        Intent(requireActivity(), SubjectCourseListActivity::class.java).apply {
            putExtra("KEY_DATA", bean)
            requireActivity().startActivity(this)
        }
    }
}
