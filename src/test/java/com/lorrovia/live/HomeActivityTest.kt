/*
 * Robolectric tests that open HomeActivity on one bottom-navigation tab and check what its screens
 * show once the stub backend has answered. home() builds the activity and selects a tab by its
 * menu index. StubBackend.waitFor then runs the main looper until a list reaches the expected
 * size, because the app's requests come back on threads of their own. setUp points the app's
 * clients at the stub. tearDown logs the session out and drains the looper, so one test's login
 * does not reach the next.
 */
package com.lorrovia.live

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.SessionManager
import com.dranorix.lib.view.banner.BannerAdapter
import com.dranorix.lib.view.banner.BannerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.cloud.main.ui.activity.HomeMoreRecommendActivity
import com.lorrovia.cloud.main.ui.fragment.LiveFragment
import com.lorrovia.cloud.module_service.activity.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** HomeActivity's tabs against the stub: home page, live list, schedule, mine. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Before
    fun setUp() {
        // Runs after Robolectric has made this test's Application, whose onCreate points the
        // clients at the settings' URL; start() points them back at the stub.
        StubBackend.start()
    }

    @After
    fun tearDown() {
        // Clears the session that a test's StubBackend.logIn saved.
        SessionManager.logout()
        // Delivers the session's posted values before Robolectric drops the looper's queue.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun home(tab: Int): HomeActivity {
        // setup() takes the activity through create, start, resume and visible, but its network
        // answers arrive later, so each test waits on what it reads.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        // The index is the menu position: 0 is home, 1 the live list, 2 the schedule and 3 mine.
        // Selecting the item also turns the pager to that page.
        nav.selectedItemId = nav.menu.getItem(tab).itemId
        return activity
    }

    @Test
    fun homePageShowsStubBannersAndModulesAndMoreOpensTheModule() {
        val activity = home(0)
        val modules = activity.findViewById<RecyclerView>(R.id.rvRecommend)
        // The stub serves three home modules; the check is repeated on each idle of the main
        // looper until it holds or a minute passes.
        StubBackend.waitFor("home modules") { modules.adapter!!.itemCount == 3 }
        val banner = activity.findViewById<BannerView>(R.id.bannerView).bannerRecyclerView.adapter as BannerAdapter<*>
        // realCount is the number of banners the stub sent, three here, read from the adapter
        // behind the banner's own RecyclerView.
        assertEquals(3, banner.realCount)

        // The click asks for HomeMoreRecommendActivity. Robolectric records that intent without
        // starting it, so the next line builds the activity from it.
        modules.getChildAt(0).findViewById<View>(R.id.tvMore).performClick()
        val more = Robolectric.buildActivity(HomeMoreRecommendActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        val list = more.findViewById<RecyclerView>(R.id.recommendList)
        // Waits for any rows, then asserts exactly three, so a wrong count fails at once instead
        // of timing out.
        StubBackend.waitFor("module's list") { list.adapter!!.itemCount > 0 }
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun webBannerOpensTheWebPageUnderItsTitle() {
        val activity = home(0)
        val pager = activity.findViewById<BannerView>(R.id.bannerView).bannerRecyclerView
        StubBackend.waitFor("banners") { (pager.adapter?.itemCount ?: 0) > 0 }
        val banners = pager.adapter as BannerAdapter<*>
        // Position 2 holds the web banner. Its holder is created and bound by hand because the
        // pager need not have laid that page out.
        val web = banners.createViewHolder(pager, banners.getItemViewType(2))
        banners.bindViewHolder(web, 2)
        web.itemView.performClick()

        val page = Robolectric.buildActivity(WebActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // WebActivity shows the clicked banner's title in its title bar.
        assertEquals("开学季活动", page.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun liveTabListsLivesByStatus() {
        val activity = home(1)
        val lives = activity.findViewById<RecyclerView>(R.id.rvLive)
        StubBackend.waitFor("all lives") { lives.adapter!!.itemCount == 3 }
        // The view is looked up inside LiveFragment because the home page also has a view with the
        // bannerView id, and an activity-wide lookup could return that one.
        val banner = activity.supportFragmentManager.fragments.first { it is LiveFragment }.requireView()
            .findViewById<BannerView>(R.id.bannerView).bannerRecyclerView
        // A position past 0 shows the banner has been filled and moved into its looping range.
        // With two banners, an even position is the first one.
        StubBackend.waitFor("the banner's start") { banner.currentItem > 0 }
        assertEquals(0, banner.currentItem % 2) // it opens on the first of the two lives' banners
        // tvPreview filters the list to lives still to come, so the wait expects the count to fall
        // from three to one.
        activity.findViewById<TextView>(R.id.tvPreview).performClick()
        StubBackend.waitFor("lives to come") { lives.adapter!!.itemCount == 1 }
    }

    @Test
    fun loggingInOnTheScheduleTabListsItsRows() {
        val activity = home(2)
        // While logged out, the schedule page shows the login prompt.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvLogin).visibility)
        StubBackend.logIn("13700000031")
        // Sent with the token that logIn saved, so the new user gets the one schedule row the wait
        // below expects.
        StubBackend.http("POST", "api/v1/user/course/log/1/111", "")
        SessionManager.fetchUserInfo() // as the login screen leaves the session
        val rows = activity.findViewById<RecyclerView>(R.id.rvContent)
        StubBackend.waitFor("schedule rows") { rows.adapter!!.itemCount == 1 }
    }

    @Test
    fun loggedInUserSeesScheduleAndNameOnMineTab() {
        // The login happens before the activity is built, so the mine tab starts with a session
        // and a user-info request already under way.
        StubBackend.logIn("13800000000")
        SessionManager.fetchUserInfo()

        val activity = home(3)
        val name = activity.findViewById<TextView>(R.id.tv_user_name)
        StubBackend.waitFor("user's name") { name.text.toString() == "学员小李" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvLogin).visibility)
        // srl is shown only for a logged-in user, with tvLogin gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.srl).visibility)
    }
}
