package com.lorrovia.cloud.main.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DensityUtils
import app.util.StatusBarUtil
import com.lorrovia.cloud.main.R
import app.session.SessionManager
import com.lorrovia.cloud.main.databinding.MainFragmentCourseScheduleBinding
import com.lorrovia.cloud.main.ui.activity.login.LoginGuideActivity
import com.lorrovia.cloud.main.ui.adapter.CourseScheduleAdapter
import com.lorrovia.cloud.main.ui.model.ClassScheduleViewModel
import com.lorrovia.cloud.main.widget.PageScrollWatcher
import com.lorrovia.cloud.module_service.ext.fragmentViewBinding

/**
 * Class schedule list; shows a login prompt while no user is signed in.
 */
class ClassScheduleFragment : Fragment() {
    private val mAdapter = CourseScheduleAdapter()
    /**
     * Lazy, so the ViewModel is first requested after the fragment is attached.
     */
    private val mViewModel by lazy { ViewModelProvider(this)[ClassScheduleViewModel::class.java] }
    private val binding: MainFragmentCourseScheduleBinding by fragmentViewBinding(MainFragmentCourseScheduleBinding::class.java)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.main_fragment_course_schedule, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
        // Adds the status bar height less 10 px to the top padding. For example, a 72 px bar on 0
        // padding gives 62. The view is freshly inflated each time, so the offset is not
        // compounded.
        binding.llRoot.setPadding(
            binding.llRoot.paddingLeft,
            binding.llRoot.paddingTop + statusBarHeight - 10,
            binding.llRoot.paddingRight,
            binding.llRoot.paddingBottom
        )
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(PageScrollWatcher(5, mViewModel))
            adapter = mAdapter
        }
        binding.tvLogin.setOnClickListener {
            startActivity(Intent(requireContext(), LoginGuideActivity::class.java))
        }

        binding.srl.setColorSchemeColors(DensityUtils.getColor(R.color.main_color))
        binding.srl.setOnRefreshListener { mViewModel.loadScheduleList(true) }
        // Stops the refresh spinner on every emission, null or empty included.
        mViewModel.scheduleList.observe(viewLifecycleOwner) { list ->
            binding.srl.isRefreshing = false
            binding.tvNone.apply {
                // Shows the empty hint only while the signed-in content group is visible. A login
                // loads the list again (below), so the hint follows it.
                visibility =
                    if ((list == null || list.isEmpty()) && binding.groupContent.isVisible) View.VISIBLE else View.GONE
            }
            mAdapter.submitList(list)
        }
        // On sign-out, drops the cached list and swaps the content for the login prompt. A user
        // who arrives while the prompt shows (signed in, here or at start) gets the list loaded.
        SessionManager.getUserInfoLiveData().observe(viewLifecycleOwner) { userInfo ->
            if (userInfo == null) mViewModel.clearScheduleList()
            else if (!binding.groupContent.isVisible) mViewModel.loadScheduleList(true)
            binding.groupLogin.visibility = if (userInfo == null) View.VISIBLE else View.GONE
            binding.groupContent.visibility = if (userInfo == null) View.GONE else View.VISIBLE
        }
    }

}
