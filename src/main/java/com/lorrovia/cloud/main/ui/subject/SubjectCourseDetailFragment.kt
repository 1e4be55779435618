/*
 * Shows one course section's introduction and outline together with the publishing organisation's
 * card and a follow button. onViewCreated hands the subject to an activity-scoped view model and
 * fills both texts from the section. It then observes detail to render the organisation, and
 * followState to style the follow button and install its click handler. That handler toggles
 * follow and restyles the button from the status reported back.
 */
package com.lorrovia.cloud.main.ui.subject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.session.SessionManager
import app.session.TextFormatter
import app.util.ImageUtil
import app.util.StringUtils
import app.util.colorValue
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.databinding.FragmentSubjectCourseIntroBinding
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.subject.bean.SubjectCourseBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.main.ui.subject.vm.SubjectCourseViewModel
import com.lorrovia.cloud.module_service.ext.fragmentArgumentDelegate
import com.lorrovia.cloud.module_service.ext.fragmentViewBinding

class SubjectCourseDetailFragment : Fragment() {

    /**
     * Set only by newInstance, and onViewCreated reads both, so the fragment must be created
     * through that factory.
     */
    private var dataBean by fragmentArgumentDelegate<SubjectDetailBean>()
    private var section by fragmentArgumentDelegate<SubjectCourseBean>()


    companion object {

        /**
         * @param subject 专题数据
         * @param section  课程数据
         */
        fun newInstance(subject: SubjectDetailBean, section: SubjectCourseBean): SubjectCourseDetailFragment {
            return SubjectCourseDetailFragment().also {
                it.dataBean = subject
                it.section = section
            }
        }
    }

    /**
     * Scoped to the host activity, so all fragments of that activity share this instance and its
     * detail and follow state.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SubjectCourseViewModel::class.java)
    }

    private val binding by fragmentViewBinding(FragmentSubjectCourseIntroBinding::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates fragment_subject_course_intro, the layout from which
        // FragmentSubjectCourseIntroBinding is generated.
        return inflater.inflate(R.layout.fragment_subject_course_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subject reaches the shared view model before the observers attach. The two texts
        // come only from the section argument and are not refreshed by either observer.
        mViewModel.setDetail(dataBean)
        binding.tvIntroContent.text = section.desc
        binding.tvOutlineContent.text = section.outline
        mViewModel.detail.observe(viewLifecycleOwner, {
            val org = it.agency
            // Without an agency the card is left untouched. Otherwise the praise rate is divided
            // by 100 before formatting, and the learner and follower counts go through
            // TextFormatter.formatCount.
            org?.let { data ->
                ImageUtil.loadUrlWithPlaceholder(binding.ivOrgAvatar, data.avatar, R.drawable.default_org_avatar)
                binding.tvOrgName.text = org.name
                binding.tvOrgInfo.text = StringUtils.format(
                    R.string.org_info_format, org.praise_rate / 100, org.course_cnt,
                    TextFormatter.formatCount(org.learn_cnt),
                    TextFormatter.formatCount(org.follow_cnt)
                )
            }
        })

        mViewModel.followState.observe(viewLifecycleOwner, {
            // A null state counts as not followed. Each branch styles the button and returns the
            // label that becomes its text.
            binding.tvFollow.text = if (it == true) {
                binding.tvFollow.setBackgroundResource(R.drawable.bg_followed)
                binding.tvFollow.setTextColor(R.color.followed_text.colorValue)
                getString(R.string.followed)
            } else {
                binding.tvFollow.setBackgroundResource(R.drawable.bg_follow)
                binding.tvFollow.setTextColor(R.color.follow_text.colorValue)
                getString(R.string.follow)
            }

            binding.tvFollow.isVisible = true
            // Each emission replaces this listener, so it always toggles from the latest observed
            // state captured in it.
            binding.tvFollow.setOnClickListener { _ ->

                if (SessionManager.ensureLoginThen(requireActivity()) {
                        ActivityNavigator.startLoginGuideForResult(requireActivity(), -1)
                    }) {
                    // Requests the opposite state, for example true when it is false or null, then
                    // restyles from the status returned by the view model.
                    mViewModel.updateFollow(it != true) { status ->
                        binding.tvFollow.text = if (status) {
                            binding.tvFollow.setBackgroundResource(R.drawable.bg_followed)
                            binding.tvFollow.setTextColor(R.color.followed_text.colorValue)
                            getString(R.string.followed)
                        } else {
                            binding.tvFollow.setBackgroundResource(R.drawable.bg_follow)
                            binding.tvFollow.setTextColor(R.color.follow_text.colorValue)
                            getString(R.string.follow)
                        }
                    }
                }
            }
        })

    }
}
