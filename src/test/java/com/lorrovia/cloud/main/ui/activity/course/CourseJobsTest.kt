/*
 * Walks the course flows from the screens a user reaches them on: search with history, category
 * sort and filter, detail with favourite and follow, comments, sharing, downloading a data file,
 * refreshing after login and buying a paid course. Each next screen is built with start() from the
 * intent the previous one recorded (shadowOf(...).nextStartedActivity), so it receives exactly the
 * extras the app sent. waitUntil lays out the activity's view tree before every check, so
 * RecyclerView rows exist to be counted. openDetail opens a course detail through the search
 * results.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.event.LoginStateEvent
import app.util.EventBusUtil
import com.dranorix.lib.view.custom.FlowLayout
import com.google.android.material.tabs.TabLayout
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.db.DbManager
import com.lorrovia.cloud.main.service.DownloadDataService
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.cloud.main.ui.activity.money.PayConfirmActivity
import com.lorrovia.cloud.main.ui.adapter.StarAdapter
import com.lorrovia.cloud.main.ui.dialog.ShareDialog
import com.lorrovia.cloud.main.ui.fragment.course.detail.CourseCommentFragment
import com.lorrovia.cloud.main.ui.fragment.course.detail.CourseIntroFragment
import com.lorrovia.cloud.main.ui.fragment.course.detail.CourseMenuFragment
import com.lorrovia.live.StubBackend
import com.lorrovia.live.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The course jobs, each from the screen a user reaches it on, against the in-process stub backend. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {
    @Before
    fun setUp() {
        // Each test gets a freshly started backend.
        StubBackend.start()
    }

    @Test
    fun searchShowsMatchingCoursesAndKeepsHistory() {
        val home = start(HomeActivity::class.java, null)
        home.findViewById<TextView>(R.id.tvSearch).performClick()
        val search = start(CourseSearchActivity::class.java, shadowOf(home).nextStartedActivity)
        // Sending IME_ACTION_SEARCH as an editor action runs the search as the keyboard's search
        // key would. The screen then starts the result activity.
        search.findViewById<EditText>(R.id.et_search).apply { setText("Kotlin"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val result = start(CourseSearchResultActivity::class.java, shadowOf(search).nextStartedActivity)
        val list = result.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil(result) { list.childCount > 0 }
        assertEquals(listOf("Kotlin 入门"), titles(list))

        // A second search in the same visit; coming back, both tags show and one searches again.
        search.findViewById<EditText>(R.id.et_search).apply { setText(" Android "); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The intent for this second search is taken and dropped. Otherwise the tag click below
        // would pick it up instead of its own intent.
        shadowOf(search).nextStartedActivity
        val history = search.findViewById<FlowLayout>(R.id.flow_history)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.cl_history).visibility)
        // The tag shows "Android" for the input " Android ", so the search term is trimmed before
        // it is stored. Tags are listed in search order.
        assertEquals(listOf("Kotlin", "Android"), (0 until history.childCount).map { (history.getChildAt(it) as TextView).text.toString() })
        history.getChildAt(1).performClick()
        val tagResult = start(CourseSearchResultActivity::class.java, shadowOf(search).nextStartedActivity)
        val tagList = tagResult.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil(tagResult) { tagList.childCount > 0 }
        assertEquals(listOf("Android 实战"), titles(tagList))
        // A fresh search screen still shows "Kotlin" first, so the history outlives the activity
        // that recorded it.
        assertEquals("Kotlin", (start(CourseSearchActivity::class.java, null).findViewById<FlowLayout>(R.id.flow_history).getChildAt(0) as TextView).text.toString())
        search.findViewById<TextView>(R.id.tv_clear_history).performClick()
        // After clearing, the history block is INVISIBLE, and a fresh screen shows no tags. The
        // clearing is stored, not just hidden.
        assertEquals(View.INVISIBLE, search.findViewById<View>(R.id.cl_history).visibility)
        assertEquals(0, start(CourseSearchActivity::class.java, null).findViewById<FlowLayout>(R.id.flow_history).childCount)
        // A search after clearing keeps only its own term; the cleared ones stay gone.
        search.findViewById<EditText>(R.id.et_search).apply { setText("UI"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertEquals(listOf("UI"), (0 until history.childCount).map { (history.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun categoryListIsSortedAndFiltered() {
        val home = start(HomeActivity::class.java, null)
        home.findViewById<View>(R.id.ivInterest).performClick()
        val labels = start(InterestLabelActivity::class.java, shadowOf(home).nextStartedActivity)
        val flow = labels.findViewById<FlowLayout>(R.id.flow_layout)
        // The four labels are waited for because they come from the backend.
        waitUntil(labels) { flow.childCount == 4 }
        flow.getChildAt(1).performClick() // 编程
        val courses = start(CourseListActivity::class.java, shadowOf(labels).nextStartedActivity)
        val list = courses.findViewById<RecyclerView>(R.id.recyclerView)
        val menu = courses.findViewById<RecyclerView>(R.id.rvMenu)
        // With the category chosen, the list holds its two courses.
        waitUntil(courses) { list.childCount == 2 }

        menu.getChildAt(0).performClick()
        val sorts = courses.findViewById<View>(R.id.flPopContainer).findViewById<RecyclerView>(R.id.recyclerView)
        // The sort popup's rows exist only after a layout pass over the whole window.
        StubBackend.layOut(courses.window.decorView)
        sorts.getChildAt(4).performClick() // price, high to low
        waitUntil(courses) { titles(list) == listOf("Android 实战", "Kotlin 入门") }

        // The third menu entry opens the filter panel. Choosing free and submitting leaves only
        // the free course.
        menu.getChildAt(2).performClick()
        courses.findViewById<View>(R.id.tvFree).performClick()
        courses.findViewById<View>(R.id.tvSubmit).performClick()
        waitUntil(courses) { titles(list) == listOf("Kotlin 入门") }
    }

    @Test
    fun detailShowsTabsAndKeepsFavouriteAndFollow() {
        StubBackend.logIn("13700000004")
        val detail = openDetail()
        // The detail has three tabs. The progress bar stays hidden for a course never played.
        assertEquals(3, detail.findViewById<TabLayout>(R.id.indicator).tabCount)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.sec_progress_container).visibility) // nothing played yet
        assertEquals("Kotlin 入门", title(detail))
        assertEquals("码上学堂", detail.findViewById<TextView>(R.id.tvOrgName).text.toString())
        val recommend = detail.findViewById<RecyclerView>(R.id.rvRecommend)
        // The recommended list is filled later, so its two rows are waited for.
        waitUntil(detail) { recommend.adapter!!.itemCount == 2 }

        detail.findViewById<TextView>(R.id.tv_love).performClick()
        waitUntil(detail) { detail.findViewById<TextView>(R.id.tv_love).isSelected }
        val follow = detail.findViewById<TextView>(R.id.tvFollow)
        follow.performClick()
        waitUntil(detail) { follow.text == detail.getString(R.string.main_followed) }

        // Reopening the detail checks that both states were stored. The favourite shows at once,
        // while the follow text is waited for.
        val again = openDetail()
        assertTrue(again.findViewById<TextView>(R.id.tv_love).isSelected)
        waitUntil(again) { again.findViewById<TextView>(R.id.tvFollow).text == again.getString(R.string.main_followed) }
    }

    @Test
    fun postedCommentIsListedWithItsStars() {
        StubBackend.logIn("13700000006")
        val detail = openDetail()
        detail.findViewById<TabLayout>(R.id.indicator).getTabAt(2)!!.select()
        val tab = fragment(detail, CourseCommentFragment::class.java)
        val button = tab.findViewById<TextView>(R.id.tvComment)
        // The button reads writeComment only once the tab knows this user has not commented yet.
        waitUntil(detail) { button.text == detail.getString(R.string.writeComment) }
        button.performClick()
        waitUntil(detail) { shadowOf(detail).peekNextStartedActivity() != null }
        val write = start(CommentActivity::class.java, shadowOf(detail).nextStartedActivity)
        val stars = write.findViewById<RecyclerView>(R.id.rv_star)
        waitUntil(write) { stars.childCount == 5 }
        stars.getChildAt(2).performClick() // 3 stars
        val content = write.findViewById<EditText>(R.id.et_content)
        content.setText("太短了")
        write.findViewById<View>(R.id.tv_submit).performClick()
        // The first text is too short, so submitting only raises a toast and the screen stays
        // open.
        assertEquals(write.getString(R.string.main_comment_too_short), ShadowToast.getTextOfLatestToast())
        content.setText("讲得很清楚，例子也很实用，推荐")
        write.findViewById<View>(R.id.tv_submit).performClick()
        // The screen finishing is the sign that the comment was accepted.
        waitUntil(write) { write.isFinishing }

        val again = openDetail()
        again.findViewById<TabLayout>(R.id.indicator).getTabAt(2)!!.select()
        val list = fragment(again, CourseCommentFragment::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil(again) { list.childCount > 0 } // newest first
        assertEquals("讲得很清楚，例子也很实用，推荐", list.getChildAt(0).findViewById<TextView>(R.id.tv_comment).text.toString())
        // The row's star adapter must report the three stars chosen before submitting.
        assertEquals(3, (list.getChildAt(0).findViewById<RecyclerView>(R.id.ratingBar).adapter as StarAdapter).getSelectedCount())
        val mine = fragment(again, CourseCommentFragment::class.java).findViewById<TextView>(R.id.tvComment)
        // Once the user has commented, the same button reads my comment and opens
        // MyCommentActivity.
        waitUntil(again) { mine.text == again.getString(R.string.main_my_comment) }
        mine.performClick()
        waitUntil(again) { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(MyCommentActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareOffersWeChatAndQqTwice() {
        val detail = openDetail()
        // shareBitmap is private, so it is read by reflection to check the cover the dialog will
        // send.
        val cover = ShareDialog::class.java.getDeclaredField("shareBitmap").apply { isAccessible = true }
        repeat(2) { // the second share gets the cover Glide cached from the first
            detail.findViewById<View>(R.id.iv_share).performClick()
            waitUntil(detail) { (ShadowDialog.getLatestDialog() as? ShareDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as ShareDialog
            waitUntil(detail) { cover.get(dialog) != null }
            assertFalse("the cover Glide hands out again is recycled", (cover.get(dialog) as Bitmap).isRecycled)
            // With no QQ client installed, QQ sharing only shows a toast. Choosing the chat friend
            // option closes the dialog.
            dialog.findViewById<View>(R.id.tv_qq).performClick()
            assertEquals(detail.getString(R.string.share_need_qq_client), ShadowToast.getTextOfLatestToast())
            dialog.findViewById<View>(R.id.tv_friend).performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun dataFileIsDownloadedStoredAndOpened() {
        StubBackend.logIn("13700000011")
        val detail = openDetail()
        // For a free course, tapping buy joins it. The button then reads start_learn, and the
        // backend records hasBuy as true.
        detail.findViewById<View>(R.id.tv_buy).performClick() // join the free course
        waitUntil(detail) { detail.findViewById<TextView>(R.id.tv_buy).text == detail.getString(R.string.start_learn) }
        assertTrue(StubBackend.http("GET", "api/v1/user/course/1", null).contains("\"hasBuy\":true"))
        val data = fragment(detail, CourseMenuFragment::class.java).findViewById<RecyclerView>(R.id.dataRecyclerView)
        waitUntil(detail) { data.childCount == 1 }
        data.getChildAt(0).performClick()
        val screen = start(DownloadDataActivity::class.java, shadowOf(detail).nextStartedActivity)
        // The read permission is granted before tapping download so that the screen goes on to
        // start the service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.tv_download).performClick()
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadDataService::class.java.name, service.component!!.className)
        // Robolectric only records a started service, so the IntentService is built here and its
        // intent handled in this thread.
        Robolectric.buildIntentService(DownloadDataService::class.java, service).create().handleIntent()
        waitUntil(screen) { screen.findViewById<TextView>(R.id.tv_download).text == screen.getString(R.string.main_open) }
        val row = DbManager.session.courseDataBeanDao.load("1")
        assertEquals("1", row.courseId)
        // The database row keyed by id "1" points at the stored file, which must hold 4096 bytes.
        assertEquals(4096L, File(row.filePath).length())
    }

    /**
     * Searches for the keyword, opens the first result and waits until the intro shows a non-empty
     * title. "Kotlin" gives the free course and "Android" the paid one.
     */
    private fun openDetail(keyword: String = "Kotlin"): FragmentActivity {
        val result = start(CourseSearchResultActivity::class.java, Intent().putExtra("KEY_DATA", keyword))
        val list = result.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil(result) { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val detail = start(CourseDetailActivity::class.java, shadowOf(result).nextStartedActivity)
        waitUntil(detail) { title(detail)?.isNotEmpty() == true }
        return detail
    }

    @Test
    fun detailTabsRefreshAfterLogin() {
        // The Android course is opened logged out, so the intro tab shows the follow text.
        val detail = openDetail("Android")
        fun follow() = fragment(detail, CourseIntroFragment::class.java).findViewById<TextView>(R.id.tvFollow).text
        waitUntil(detail) { follow() == detail.getString(R.string.main_follow) }
        StubBackend.logIn("13700000021")
        // The user logs in and follows through the backend directly. Only the LoginStateEvent can
        // then make the open tabs reload and show followed.
        StubBackend.http("PUT", "api/v1/user/agency/1/follow", null)
        EventBusUtil.post(LoginStateEvent(true)) // as the login screen does
        waitUntil(detail) { follow() == detail.getString(R.string.main_followed) }
    }

    @Test
    fun paidCourseIsOrderedPaidAndShownBought() {
        StubBackend.logIn("13700000022")
        val detail = openDetail("Android")
        detail.findViewById<View>(R.id.tv_buy).performClick()
        // Tapping buy on a paid course creates an order. Its number travels to PayConfirmActivity
        // as order_no and must appear among the pending orders.
        waitUntil(detail) { shadowOf(detail).peekNextStartedActivity()?.component?.className == PayConfirmActivity::class.java.name }
        val started = shadowOf(detail).nextStartedActivity
        val no = started.getStringExtra("order_no")!!
        assertTrue(StubBackend.http("GET", "api/v1/user/order?status=pending", null).contains(no))

        val pay = Robolectric.buildActivity(PayConfirmActivity::class.java, started).setup()
        pay.get().findViewById<View>(R.id.tvPay).performClick() // WeChat Pay
        waitUntil(pay.get()) { ShadowDialog.getLatestDialog()?.isShowing == false } // its pay info came
        // The order is marked paid at the backend before the app hears the payment result.
        StubBackend.payAtStub(no, true)
        val app = RuntimeEnvironment.getApplication()
        MMessageActV2.send(app, MMessageActV2.Args().apply { // WeChat answers the app's entry screen: paid
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            token = "com.tencent.mm.openapi.token"
            // PayResp errCode 0 means success. It is written into the bundle that
            // WXPayEntryActivity is started with.
            bundle = Bundle().also { PayResp().apply { errCode = 0 }.toBundle(it); it.putString("wx_token_key", token) }
        })
        // The entry screen is built from the intent the send started, so it handles that response.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // After the payment result, the pay screen shows a dialog whose confirm button is tapped.
        waitUntil(pay.get()) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnConfirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        pay.pause().stop() // the paid screen's stop tells the detail to reload
        waitUntil(detail) { detail.findViewById<TextView>(R.id.tv_buy).text == detail.getString(R.string.continue_learn) }
        // Opening the download menu after the reload checks that the new detail state still fills
        // the video count.
        detail.findViewById<View>(R.id.download_tv).performClick() // the reloaded detail still reaches its menu
        assertTrue(detail.findViewById<TextView>(R.id.video_select_num_tv).text.isNotEmpty())
        // Returning the pay screen's own result intent to the detail makes it show buy_success.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(pay.get()).resultIntent)
        assertEquals(detail.getString(R.string.buy_success), ShadowToast.getTextOfLatestToast())
    }

    /**
     * With a null intent, an explicit intent for the class is used, so every activity starts with
     * an intent.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /**
     * Takes the first attached fragment of the class. It throws when there is none or when that
     * fragment has no view yet.
     */
    private fun fragment(activity: FragmentActivity, cls: Class<*>): View =
        activity.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    /** The course's title on the intro page (its recommended rows above it hold views of the same id). */
    private fun title(detail: FragmentActivity) = (detail.supportFragmentManager.fragments.firstOrNull { it is CourseIntroFragment }?.view as ViewGroup?)
        ?.children?.firstOrNull { it.id == R.id.tvTitle }?.let { (it as TextView).text.toString() }

    /**
     * Reads only the rows that currently have views, so a list not yet laid out gives fewer titles
     * than its adapter holds.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

    /**
     * The activity's class name serves as the wait's label. Each check lays out the decor view
     * first so that new rows and popups exist.
     */
    private fun waitUntil(activity: Activity, condition: () -> Boolean) = StubBackend.waitFor(activity.localClassName) { StubBackend.layOut(activity.window.decorView); condition() }
}
