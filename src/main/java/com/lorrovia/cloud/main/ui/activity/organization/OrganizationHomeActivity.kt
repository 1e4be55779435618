/*
 * Shows an organization's home screen: a header with the organization's details, a follow button,
 * and three tabs for courses, live sessions and about. The id from the intent asks the presenter
 * for the details, and showOrgDetail fills the header. The first showOrgDetail also builds the tab
 * fragments, so the count updates only take effect after that. The follow button flips the cached
 * orgDetail.isFollow through showFollowed and showUnfollowed. These also raise followChanged,
 * which onStop turns into a single OrgFollowChangedEvent.
 */
package com.lorrovia.cloud.main.ui.activity.organization

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.adapter.MyFragmentAdapter
import com.lorrovia.cloud.main.ui.contract.OrgContract
import com.lorrovia.cloud.main.ui.contract.OrgDetailView
import com.lorrovia.cloud.main.ui.fragment.org.OrgAboutFragment
import com.lorrovia.cloud.main.ui.fragment.org.OrgCourseFragment
import com.lorrovia.cloud.main.ui.fragment.org.OrgLiveFragment
import com.lorrovia.cloud.module_service.base.base.BaseModuleMvpActivity
import com.dranorix.lib.ui.base.BasePageFragment
import com.google.android.material.tabs.TabLayout

import com.lorrovia.cloud.main.R
import app.event.OrgFollowChangedEvent
import app.session.SessionManager
import app.session.TextFormatter
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.ImageUtil
import app.util.StringUtils

/**
 * 机构首页
 */
class OrganizationHomeActivity : BaseModuleMvpActivity<OrgContract.P>(), OrgDetailView {

    /**
     * The three fragment fields are assigned only in setupFragments, together with adapter, so
     * they are read only after adapter is non-null.
     */
    private lateinit var courseFragment: OrgCourseFragment
    private lateinit var liveFragment: OrgLiveFragment
    private lateinit var aboutFragment: OrgAboutFragment
    /**
     * Stays null until the first showOrgDetail call, and serves as the flag that the tabs have
     * been built.
     */
    private var adapter: MyFragmentAdapter? = null
    /**
     * Holds the latest detail, and its isFollow flag is updated locally by showFollowed and
     * showUnfollowed; the follow tap requires it to be set.
     */
    private var orgDetail: OrgDetailBean? = null
    /**
     * Request code used when a follow tap by a logged-out user opens the login guide for a result.
     */
    private val requestCode = 90

    override fun getLayoutId(): Int {
        return R.layout.activity_organization_home
    }

    override fun initView() {
        val title = getString(R.string.main_org_home)
        initTitleBar(title)
    }

    override fun initData() {
        // The "KEY_ID" extra is required; the !! below throws if the caller omitted it.
        val orgId = intent.getStringExtra("KEY_ID")
        presenter.loadOrgDetail(orgId!!)
        findViewById<TextView>(R.id.tv_follow).setOnClickListener {
            // The follow logic runs only when ensureLoginThen returns true; otherwise the lambda
            // opens the login guide with requestCode.
            if (SessionManager.ensureLoginThen(this) { ActivityNavigator.startLoginGuideForResult(this, requestCode) }) {
                // Chooses the presenter call from the locally cached follow state, so the same
                // button toggles between the two requests.
                if (orgDetail!!.isFollow) {
                    presenter.loadOrgStatus(orgDetail!!.id)
                } else {
                    presenter.refreshOrg(orgDetail!!.id)
                }
            }
        }
    }

    /**
     * Names OrgContract.P as the presenter type for BaseModuleMvpActivity.
     */
    override fun getPresenterClass(): Class<OrgContract.P> {
        return OrgContract.P::class.java
    }

    /**
     * Set by showUnfollowed and showFollowed. It is cleared once the event is posted in onStop.
     */
    private var followChanged = false

    /**
     * Posts at most one event for each stop, however many times the user toggled, and resets the
     * flag so a later stop with no change posts nothing.
     */
    override fun onStop() {
        super.onStop()
        if (followChanged) {
            EventBusUtil.post(OrgFollowChangedEvent())
            followChanged = false
        }
    }

    /**
     * All three fragments share one Bundle holding orgDetail under "KEY_DATA", so they see the
     * details from the call that built them.
     */
    private fun setupFragments() {
        val bundle = Bundle()
        bundle.putParcelable("KEY_DATA", orgDetail)
        // 课程
        courseFragment = OrgCourseFragment().apply { arguments = bundle }
        // 直播
        liveFragment = OrgLiveFragment().apply { arguments = bundle }
        // 关于
        aboutFragment = OrgAboutFragment().apply { arguments = bundle }

        val fragments: java.util.ArrayList<BasePageFragment> = arrayListOf(
                courseFragment, liveFragment, aboutFragment
        )
        val titles = arrayOf(
                DensityUtils.getString(R.string.main_org_course),
                DensityUtils.getString(R.string.main_org_live),
                DensityUtils.getString(R.string.main_org_about)
        )
        adapter = MyFragmentAdapter(supportFragmentManager, fragments, titles)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // With three pages, a limit of 3 keeps every tab's fragment alive while the user swipes.
        viewPager.offscreenPageLimit = 3
        viewPager.currentItem = 0
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the tab strip in step when the page changes by swiping.
            override fun onPageSelected(position: Int) {
                val tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)
                if (tab != null) {
                    tab.select()
                }
            }
        })
        // Runs after the adapter is set so the tabs are created from its titles; autoRefresh true
        // makes the tabs relabel when the adapter calls notifyDataSetChanged.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager, true)
    }

    /**
     * Gets -1 while adapter is null, and the safe call then skips reading the unset
     * courseFragment. Otherwise it rewrites that tab's title with the count, for example totalSize
     * 12 formatted into main_org_course, and notifies so the tab relabels.
     */
    fun updateCourseCount(totalSize: Int) {
        val index: Int = adapter?.indexOfFragment(courseFragment) ?: -1
        if (index != -1) {
            adapter!!.titles[index] = StringUtils.formatString(R.string.main_org_course, totalSize)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Same flow as updateCourseCount, for the live tab and main_org_live.
     */
    fun updateLiveCount(totalSize: Int) {
        val index: Int = adapter?.indexOfFragment(liveFragment) ?: -1
        if (index != -1) {
            adapter!!.titles[index] = StringUtils.formatString(R.string.main_org_live, totalSize)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Can run more than once: the header is refreshed each time, but the tabs keep the bundle from
     * the first call.
     */
    override fun showOrgDetail(data: OrgDetailBean) {
        this.orgDetail = data
        ImageUtil.loadUrlWithPlaceholder(findViewById<ImageView>(R.id.iv_icon), data.avatar, R.drawable.default_org)
        findViewById<TextView>(R.id.tv_name).text = data.name
        findViewById<TextView>(R.id.tv_desc).text = data.desc_simple

        findViewById<TextView>(R.id.tv_score).text = "${(data.praise_rate / 100)}%"
        findViewById<TextView>(R.id.tv_course_cnt).text = TextFormatter.formatCount(data.course_cnt)
        findViewById<TextView>(R.id.tv_live_cnt).text = TextFormatter.formatCount(data.follow_cnt)
        findViewById<TextView>(R.id.tv_student_cnt).text = TextFormatter.formatCount(data.learn_cnt)

        findViewById<TextView>(R.id.tv_follow).visibility = View.VISIBLE
        // The followed style needs both the flag and a stored token, so a logged-out user always
        // sees the follow style. Each branch sets colors as a side effect and yields the label
        // string.
        findViewById<TextView>(R.id.tv_follow).text = if (data.isFollow && SessionManager.hasToken()) {
            // 已关注
            findViewById<TextView>(R.id.tv_follow).setBackgroundResource(R.drawable.gray_button_bg)
            findViewById<TextView>(R.id.tv_follow).setTextColor(DensityUtils.getColor(R.color.white))
            getString(R.string.main_followed)
        } else {
            findViewById<TextView>(R.id.tv_follow).setBackgroundResource(R.drawable.blue_button_bg)
            findViewById<TextView>(R.id.tv_follow).setTextColor(DensityUtils.getColor(R.color.blue_krab))
            getString(R.string.main_follow)
        }

        // The fragments and the adapter are built on the first detail load only.
        if (adapter == null) setupFragments()
    }

    /**
     * Records an unfollow: the text, background and text color switch to the follow style.
     */
    override fun showUnfollowed() {
        showToast(getString(R.string.main_unfollow_success))
        // Flipping the cached flag makes the next tap take the other presenter branch.
        orgDetail!!.isFollow = false
        findViewById<TextView>(R.id.tv_follow).setBackgroundResource(R.drawable.blue_button_bg)
        findViewById<TextView>(R.id.tv_follow).setTextColor(DensityUtils.getColor(R.color.blue_krab))
        findViewById<TextView>(R.id.tv_follow).text = getString(R.string.main_follow)
        followChanged = true
    }

    /**
     * Records a follow, mirroring showUnfollowed.
     */
    override fun showFollowed() {
        showToast(getString(R.string.main_follow_success))
        orgDetail!!.isFollow = true
        findViewById<TextView>(R.id.tv_follow).setBackgroundResource(R.drawable.gray_button_bg)
        findViewById<TextView>(R.id.tv_follow).setTextColor(DensityUtils.getColor(R.color.white))
        findViewById<TextView>(R.id.tv_follow).text = getString(R.string.main_followed)
        followChanged = true
    }

    /**
     * Only a toast is shown; the header, button and tabs are left as they were.
     */
    override fun showOrgError() {
        showToast(getString(R.string.main_request_failed))
    }
}
