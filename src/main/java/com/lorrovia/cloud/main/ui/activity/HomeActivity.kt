/*
 * Main screen with four tabs: a ViewPager of fragments kept in step with a bottom navigation bar,
 * each side updating the other. On start it runs an upgrade check and opens any push payload from
 * the launching intent, and later push intents arrive through onNewIntent. It also sets status bar
 * styling and asks for confirmation before leaving. It stays registered on the event bus from
 * onCreate to onDestroy.
 */
package com.lorrovia.cloud.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.DeviceUtils
import app.util.EventBusUtil
import app.util.StatusBarUtil
import com.lorrovia.cloud.main.R
import app.model.TextProvider
import com.lorrovia.cloud.main.common.JsBridge
import com.lorrovia.cloud.main.ui.fragment.ClassScheduleFragment
import com.lorrovia.cloud.main.ui.fragment.HomeFragment
import com.lorrovia.cloud.main.ui.fragment.LiveFragment
import com.lorrovia.cloud.main.ui.fragment.MineFragment
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.dranorix.lib.ui.base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.bugly.beta.Beta
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseActivity() {

    private lateinit var mPagerAdapter: FragmentPagerAdapter

    private val bottomNav: BottomNavigationView
        get() = findViewById(R.id.bottomNav)

    private val homeViewPager: ViewPager
        get() = findViewById(R.id.homeViewPager)

    override fun getLayoutId(): Int = R.layout.main_activity_home

    override fun initView() {
        initBottomNav()
        initFragment()
    }

    override fun initData() {
        Beta.checkUpgrade(false, false)
        openPush(intent)
    }

    private fun initBottomNav() {
        // A null tint list lets the menu icons keep their own colours instead of being tinted.
        bottomNav.itemIconTintList = null
        bottomNav.setOnNavigationItemSelectedListener {
            // Maps a menu id to a page index, and any unknown id falls back to the first page.
            // Returning true marks the item as selected.
            val index = when (it.itemId) {
                R.id.navHome -> 0
                R.id.navLive -> 1
                R.id.navClassSchedule -> 2
                R.id.navMine -> 3
                else -> 0
            }
            homeViewPager.currentItem = index
            true
        }
    }

    private fun initFragment() {
        // getItem is only called when the fragment manager holds no fragment for that position, so
        // each tab's fragment is created once and then reused.
        mPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> HomeFragment()
                    1 -> LiveFragment()
                    2 -> ClassScheduleFragment()
                    else -> MineFragment()
                }
            }

            // Must match the four branches in getItem and the four menu ids.
            override fun getCount(): Int = 4
        }
        with(homeViewPager) {
            adapter = mPagerAdapter
            // With four pages, a limit of 4 covers every neighbour, so no created page is
            // destroyed when switching tabs.
            offscreenPageLimit = 4
            currentItem = 0
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Setting the selected id fires the navigation listener, which sets the pager
                    // to the index it already shows. For example, swiping to page 2 selects
                    // navClassSchedule, which maps back to 2.
                    bottomNav.selectedItemId = when (position) {
                        0 -> R.id.navHome
                        1 -> R.id.navLive
                        2 -> R.id.navClassSchedule
                        3 -> R.id.navMine
                        else -> R.id.navHome
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            openPush(intent)
        }
    }

    /**
     * A push message starts this activity (cold start) or reaches it again (onNewIntent). The
     * payload goes to JsBridge, and PUSH is blanked on the activity's own intent, so a recreated
     * activity does not open it twice.
     */
    private fun openPush(intent: Intent) {
        // intent here is either the launch intent or the newer one from onNewIntent.
        val data = intent.getStringExtra("PUSH")
        if (!TextUtils.isEmpty(data)) {
            // The activity's intent is not replaced in onNewIntent, so this blanks the launch
            // intent even when the data came from a newer one.
            this@HomeActivity.intent?.putExtra("PUSH", "")
            JsBridge.handleMessage(data!!, this)
        }
    }

    override fun onResume() {
        // The dark status bar is applied only on devices that support it, and again on every
        // resume.
        if (DeviceUtils.supportsDarkStatusBar()) {
            StatusBarUtil.setStatusBarDarkMode(window, true)
        }
        super.onResume()
    }

    override fun onBackPressed() {
        // A back press only leaves the activity after the user confirms.
        DialogHelper.showConfirmDialog(this, "",
                getString(R.string.main_alert_exit)) { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the base onCreate.
        StatusBarUtil.setTranslucentStatusBar(this)
        super.onCreate(savedInstanceState)
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * Receives TextProvider events on the main thread while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecMessage(message: TextProvider) {
        message.text
    }
}
