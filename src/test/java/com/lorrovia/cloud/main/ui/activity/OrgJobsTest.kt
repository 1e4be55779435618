/*
 * Exercises the organisation home, the followed-organisations list and the favourite courses
 * against StubBackend, using a seed enlarged before each test. setUp writes a changed copy of the
 * seed JSON to a temp file and sets the stub.seed system property to its path. Tests log in with
 * distinct numbers, and tearDown logs out. The follow test goes from the home to the list and back
 * again. The favourites test checks that a pull-up appends the second page.
 */
package com.lorrovia.cloud.main.ui.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.SessionManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.ui.activity.mine.MyFavoriteActivity
import com.lorrovia.cloud.main.ui.activity.mine.MyFollowOrgActivity
import com.lorrovia.cloud.main.ui.activity.organization.OrganizationHomeActivity
import com.lorrovia.live.StubBackend
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The organisation home, followed organisations and favourite courses against the stub. */
@RunWith(RobolectricTestRunner::class)
class OrgJobsTest {
    @Before
    fun setUp() {
        // 20 more courses than the seed's three, so that the favourites take two pages of 20
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        // Index 2 is the third seed course. Each copy keeps all its other properties and gets ids
        // 101 to 120 and a numbered title, so there are 3 + 20 = 23 courses in all.
        val courses = seed.getAsJsonArray("courses")
        // deepCopy keeps the edits to each copy from changing the original course or the other
        // copies.
        for (n in 101..120) courses.add(courses[2].asJsonObject.deepCopy().apply { addProperty("id", "$n"); addProperty("title", "课程 $n") })
        System.setProperty("stub.seed", File.createTempFile("seed", ".json").apply { writeText(seed.toString()) }.path)
    }

    /**
     * Logging out after each test keeps one test's session out of the next.
     */
    @After
    fun tearDown() = SessionManager.logout()

    /**
     * Builds the home from the given intent and waits until the organisation name shows, which
     * means its data has loaded.
     */
    private fun orgHome(intent: Intent?): OrganizationHomeActivity {
        val home = Robolectric.buildActivity(OrganizationHomeActivity::class.java, intent).setup().get()
        StubBackend.waitFor("organisation 1") { home.findViewById<TextView>(R.id.tv_name).text == "码上学堂" }
        return home
    }

    @Test
    fun followFromOrgHomeShowsInFollowedListAndUnfollowRemovesIt() {
        StubBackend.logIn("13700000021")
        val home = orgHome(Intent().putExtra("KEY_ID", "1"))
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // Each tab title carries its count. Two courses and two lives belong to organisation 1.
        StubBackend.waitFor("course and live tabs counted") { tabs.getTabAt(0)!!.text == "课程(2)" && tabs.getTabAt(1)!!.text == "直播(2)" }
        tabs.getTabAt(2)!!.select()
        // The about tab fills its WebView through loadDataWithBaseURL. Robolectric's shadow
        // records the HTML, which is compared here.
        StubBackend.waitFor("about page") { shadowOf(home.findViewById<WebView>(R.id.aboutWebView)).lastLoadDataWithBaseURL?.data == "<p>专注编程教育十年。</p>" }
        val follow = home.findViewById<TextView>(R.id.tv_follow)
        follow.performClick()
        StubBackend.waitFor("followed") { follow.text == "已关注" }

        val list = Robolectric.buildActivity(MyFollowOrgActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        StubBackend.waitFor("followed list") { rows.adapter!!.itemCount == 1 }
        // The rows are laid out first because findViewHolderForAdapterPosition returns null for a
        // row with no view yet.
        StubBackend.layOut(rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the row starts the organisation home. Building it from that intent shows the
        // button reading followed state back from the backend.
        val again = orgHome(shadowOf(list).nextStartedActivity)
        val unfollow = again.findViewById<TextView>(R.id.tv_follow)
        assertEquals("已关注", unfollow.text.toString())
        unfollow.performClick()
        StubBackend.waitFor("unfollowed") { unfollow.text == "+ 关注" }
        val after = Robolectric.buildActivity(MyFollowOrgActivity::class.java).setup().get()
        // A new list is waited on until vs_empty is no longer in the hierarchy. Only then is its
        // item count checked to be zero.
        StubBackend.waitFor("empty list") { after.findViewById<View>(R.id.vs_empty) == null }
        assertEquals(0, after.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun favouritesPageAndGrowOnLoadMore() {
        StubBackend.logIn("13700000022")
        // All 23 courses are favourited through the backend, without going through the UI.
        for (id in listOf(1, 2, 3) + (101..120)) StubBackend.http("POST", "api/v1/user/favorite/$id", null)
        val page = Robolectric.buildActivity(MyFavoriteActivity::class.java).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.recycler_view)
        // The first page holds 20 rows.
        StubBackend.waitFor("first page") { rows.adapter!!.itemCount == 20 }
        // Scrolling to the last row and laying out again puts the list at its end before the
        // pull-up. The pull-up must then append the remaining 3 rows for 23.
        rows.scrollToPosition(19)
        StubBackend.layOut(rows)
        val swipe = page.findViewById<SwipyRefreshLayout>(R.id.refresh_layout)
        StubBackend.pullUp(swipe)
        StubBackend.waitFor("second page appended") { rows.adapter!!.itemCount == 23 }
    }
}
