/*
 * Shows the user's course orders as five swipeable pages with a tab strip above them. initView
 * builds one fragment per order state (all, pending, paid, cancelled, refunded) and hands them,
 * with titles from a string array, to MyFragmentAdapter. The ViewPager and TabLayout are linked
 * both ways, so swiping moves the selected tab and tapping a tab moves the page. initData does
 * nothing, so all setup happens in initView.
 */
package com.lorrovia.cloud.main.ui.activity.money

import androidx.viewpager.widget.ViewPager
import app.resource.ArrayIds
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.util.DensityUtils
import com.lorrovia.cloud.main.ui.adapter.MyFragmentAdapter
import com.lorrovia.cloud.main.ui.fragment.order.AllFragment
import com.lorrovia.cloud.main.ui.fragment.order.BaseOrderFragment
import com.lorrovia.cloud.main.ui.fragment.order.CancelFragment
import com.lorrovia.cloud.main.ui.fragment.order.PayedFragment
import com.lorrovia.cloud.main.ui.fragment.order.PendingFragment
import com.lorrovia.cloud.main.ui.fragment.order.RefundFragment
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.google.android.material.tabs.TabLayout

class CourseOrderActivity : BaseModuleActivity() {

    private lateinit var pagerAdapter: MyFragmentAdapter

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.activity_course_order
    }

    override fun initView() {

        val titleStr = getString(ResourceIdsSecondary.main_course_order)
        initTitleBar(titleStr)

        val manager = supportFragmentManager
        // The order of this list is the page order, so it must line up entry by entry with the
        // title array read below.
        val listFg = arrayListOf<BaseOrderFragment>(
            AllFragment(),
            PendingFragment(),
            PayedFragment(),
            CancelFragment(),
            RefundFragment()
        )

        // Gives the tab labels; index i labels fragment i in listFg.
        val titles = DensityUtils.getStringArray(ArrayIds.main_order_pager_title)

        pagerAdapter = MyFragmentAdapter(manager, listFg, titles)
        val viewPager = findViewById<ViewPager>(ViewIds.viewPager)
        // With five pages, a limit of 5 covers every page but the current one, so no fragment is
        // destroyed on swipe.
        viewPager.offscreenPageLimit = 5
        viewPager.currentItem = 0
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the tab strip in step when the page changes by swiping; getTabAt returns null
            // for a position with no tab, which the safe call skips.
            override fun onPageSelected(position: Int) {
                val tab = findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(position)
                tab?.select()
            }

        })
        // The second argument lets the tabs rebuild when the adapter's data changes.
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(
            findViewById<ViewPager>(
                ViewIds.viewPager
            ), true
        )

    }

    override fun initData() {

    }


}
