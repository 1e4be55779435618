/*
 * Shows a course's introduction: title, rating, learner count, price, the offering organization,
 * an HTML description in a WebView, a list of recommended courses and a follow toggle. All data
 * arrives through a CourseViewModel scoped to the host activity. Its LiveData streams are observed
 * with the view lifecycle once onViewCreated has built the recommend list and set up the WebView.
 * showData fills the fixed fields from a successful detail response, while the follow button
 * repaints on each emitted state and asks the view model to flip it after a login check. Tapping
 * the organization name or avatar opens its home page, using the course passed in the fragment
 * arguments.
 */
package com.lorrovia.cloud.main.ui.fragment.course.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.session.SessionManager
import app.session.TextFormatter
import app.util.DensityUtils
import app.util.ImageUtil
import app.util.StringUtils
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.activity.course.CourseViewModel
import com.lorrovia.cloud.main.ui.adapter.CourseAdapter

class CourseIntroFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares one CourseViewModel instance with anything
     * else in that activity using it as owner; it is created on first access, which needs the
     * fragment attached.
     */
    private val courseViewModel by lazy {
        ViewModelProvider(requireActivity())[CourseViewModel::class.java]
    }

    /**
     * Created in onViewCreated before initObserver runs, so the recommend observer can always call
     * setItems on it.
     */
    private lateinit var mRecommendDataAdapter: CourseAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ResourceIdsPrimary.fragment_course_intro, container, false)
    }

    override fun onDestroyView() {
        // The WebView is released here, while the view still exists, before super tears the view
        // down.
        requireView().findViewById<WebView>(ViewIds.webView).apply {
            loadUrl("")
            destroy()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.rvRecommend).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // Starts empty; rows arrive later from recommendListLiveData.
            mRecommendDataAdapter =
                CourseAdapter(requireActivity(), arrayListOf<CourseDetailBean>())
            adapter = mRecommendDataAdapter
        }
        requireView().findViewById<WebView>(ViewIds.webView).apply {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // 支持缩放，默认为true
            settings.setSupportZoom(false)
            settings.setDisplayZoomControls(true)
            // 设置详情页webView自适应手机屏幕的大小显示
            settings.setUseWideViewPort(true)
            //自适应屏幕
            settings.loadWithOverviewMode = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // Text zoom is a percentage, so 200 draws page text at twice its default size.
            settings.textZoom = 200
        }
        initObserver()
    }

    private fun initObserver() {
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again if the view is recreated.
        courseViewModel.courseDetailLiveData.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess) {
                // Failed responses are ignored and the fields keep their current content; a
                // successful response with null data throws here.
                showData(response.data!!)
            }
        }
        courseViewModel.recommendListLiveData.observe(viewLifecycleOwner) { courseList ->
            mRecommendDataAdapter.setItems(courseList)
            // The title and the list are hidden together when the list is empty, so no heading
            // shows without items.
            requireView().findViewById<View>(ViewIds.tvRecommendTitle).visibility =
                if (courseList.isNotEmpty()) View.VISIBLE else View.GONE
            requireView().findViewById<View>(ViewIds.rvRecommend).visibility =
                if (courseList.isEmpty()) View.GONE else View.VISIBLE
        }
        courseViewModel.followStateLiveData.observe(viewLifecycleOwner) { followed ->
            requireView().findViewById<TextView>(ViewIds.tvFollow).apply {
                text = if (followed) {
                    setBackgroundResource(DrawableRes.backgroundFollowed)
                    setTextColor(DensityUtils.getColor(ColorRes.colorFollowed))
                    getString(ResourceIdsSecondary.main_followed)
                } else {
                    setBackgroundResource(DrawableRes.backgroundUnfollowed)
                    setTextColor(DensityUtils.getColor(ColorRes.colorUnfollowed))
                    getString(ResourceIdsSecondary.main_follow)
                }
                visibility = View.VISIBLE
                // Captures the followed value of this emission, so a click asks for the opposite
                // of the state last observed.
                setOnClickListener {
                    val activity = requireActivity()
                    // The follow state is only toggled once the login check passes
                    val accessGranted = SessionManager.ensureLoginThen(activity) {
                        ActivityNavigator.startLoginGuideForResult(requireActivity(), -1)
                    }
                    if (!accessGranted) {
                        return@setOnClickListener
                    }
                    // The callback receives the resulting state and repaints the button with the
                    // same styling the observer uses.
                    courseViewModel.updateFollowState(!followed) { isFollow ->
                        requireView().findViewById<TextView>(ViewIds.tvFollow).apply {
                            text = if (isFollow) {
                                setBackgroundResource(DrawableRes.backgroundFollowed)
                                setTextColor(DensityUtils.getColor(ColorRes.colorFollowed))
                                getString(ResourceIdsSecondary.main_followed)
                            } else {
                                setBackgroundResource(DrawableRes.backgroundUnfollowed)
                                setTextColor(DensityUtils.getColor(ColorRes.colorUnfollowed))
                                getString(ResourceIdsSecondary.main_follow)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showData(data: CourseDetailBean) {
        requireView().findViewById<TextView>(ViewIds.tvTitle).text = data.title
        // The stored rate is divided by 100 before formatting, so a stored 9500 is shown as 95.
        requireView().findViewById<TextView>(ViewIds.tvRating).text =
            String.format(
                getString(ResourceIdsSecondary.main_course_rating),
                data.praise_rate / 100
            )
        requireView().findViewById<TextView>(ViewIds.tvLearnCount).text =
            String.format(
                getString(ResourceIdsSecondary.main_course_learn_count),
                TextFormatter.formatCount(data.show_data)
            )
        TextFormatter
            .bindAmountText(data.isFree, data.price, requireView().findViewById(ViewIds.tvPrise))
        // Organization fields are filled only when agency is non-null; otherwise they keep their
        // layout defaults.
        data.agency?.run {
            ImageUtil.loadUrlWithPlaceholder(
                requireView().findViewById(ViewIds.ivOrgAvatar), avatar, DrawableRes.avatarPlaceholder
            )
            requireView().findViewById<TextView>(ViewIds.tvOrgName).text = name
            requireView().findViewById<TextView>(ViewIds.tvOrgDesc).text = desc_simple
            requireView().findViewById<TextView>(ViewIds.tvOrgInfo).text = StringUtils.format(
                ResourceIdsSecondary.main_org_info,
                praise_rate / 100,
                course_cnt,
                TextFormatter.formatCount(learn_cnt),
                TextFormatter.formatCount(follow_cnt)
            )
        }
        // An empty or null description leaves the WebView without new content; otherwise the HTML
        // is loaded with no base URL.
        if (!TextUtils.isEmpty(data.desc)) requireView().findViewById<WebView>(ViewIds.webView)
            .loadDataWithBaseURL(null, data.desc, "text/html", "UTF-8", null)
        // The name and the avatar both open the organization home page.
        requireView().findViewById<TextView>(ViewIds.tvOrgName)
            .setOnClickListener { toOrgHomePage() }
        requireView().findViewById<ImageView>(ViewIds.ivOrgAvatar).setOnClickListener { toOrgHomePage() }
    }

    private fun toOrgHomePage() {
        // Reads the course from the fragment arguments under "KEY_DATA", not from the loaded
        // detail; requireArguments throws if none were set, and nothing happens when the parcel or
        // its agency is missing.
        val data: CourseDetailBean? = requireArguments().getParcelable("KEY_DATA")
        data?.agency?.run {
            ActivityNavigator.startOrganizationHome(requireActivity(), id)
        }
    }
}
