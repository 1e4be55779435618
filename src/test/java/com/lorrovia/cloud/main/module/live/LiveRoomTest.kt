/*
 * Drives the live room screen through Robolectric against the in-process stub. A second viewer is
 * a separate socket.io client that joins the same room, records the events it hears and can speak
 * into it, so a test can check both what the app shows and what other viewers receive. Screens are
 * read by collecting the text of shown TextViews while the main looper is run forward, until the
 * wanted text appears. The window is 2000dp tall so lists lay out more rows at once.
 */
package com.lorrovia.cloud.main.module.live

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.resource.ViewIds
import app.session.SessionManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.lorrovia.cloud.main.module.live.fragment.LiveAnswerFragment2
import com.lorrovia.cloud.main.module.live.fragment.LiveGiftRankFragment
import com.lorrovia.cloud.main.module.live.fragment.LiveInvitedFragment
import com.lorrovia.cloud.main.ui.dialog.LiveLotteryPersonalInfoDialog
import com.lorrovia.cloud.main.ui.dialog.LiveLotteryResultDialog
import androidx.recyclerview.widget.RecyclerView
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.lorrovia.cloud.main.module.live.fragment.LiveCommunicateFragment2
import com.google.gson.JsonParser
import com.lorrovia.cloud.main.module.live.dialog.SendGiftDialog
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.main.module.live.activity.LiveDetail2Activity
import com.lorrovia.live.StubBackend
import io.socket.client.IO
import io.socket.client.Socket
import com.lorrovia.cloud.main.ui.live.LiveSocketClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The live room's interactions against the in-process stub: chat, gifts, ranks, lottery, invitations, questions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LiveRoomTest {
    @Before
    fun setUp() {
        StubBackend.start()
    }

    /** Signs the phone in as the app's session. */
    private fun signInApp(phone: String) {
        // Logs the phone in at the stub, then parses the data of the user endpoint into the
        // session's UserInfoBean.
        StubBackend.logIn(phone)
        SessionManager.setUserInfo(com.google.gson.Gson().fromJson(me()["data"], UserInfoBean::class.java))
    }

    /** The signed-in user as the stub holds it. */
    private fun me() = JsonParser.parseString(StubBackend.http("GET", "api/v1/user", null)).asJsonObject

    /**
     * Moves the main looper's clock forward by millis, running every task that falls due; 100 ms
     * by default.
     */
    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun texts(root: View, out: MutableList<String> = ArrayList()): List<String> {
        // Only shown views count, so text in hidden tabs or gone views is not matched.
        if (root is TextView && root.isShown) out.add(root.text.toString())
        // Walks the tree depth first, appending to one shared list.
        if (root is ViewGroup) for (n in 0 until root.childCount) texts(root.getChildAt(n), out)
        return out
    }

    /** Runs the main looper until the screen shows the text. */
    private fun waitForText(activity: Activity, text: String) =
        StubBackend.waitFor("\"$text\" on screen") { idle(); texts(activity.window.decorView).any { it.contains(text) } }

    /**
     * Builds the room from the intent its own factory makes for the live id, and runs it to the
     * resumed state.
     */
    private fun openRoom(liveId: String): Activity =
        Robolectric.buildActivity(LiveDetail2Activity::class.java, LiveDetail2Activity.createIntent(liveId)).setup().get()

    /** A second viewer of the room on its own socket.io client; answers the events it hears. */
    private fun viewer(phone: String, liveId: String): Pair<Socket, MutableList<String>> {
        // Copy-on-write because socket.io callbacks add to it from their own thread while the test
        // reads it.
        val heard = CopyOnWriteArrayList<String>()
        val socket = IO.socket(LiveSocketClient.socketUrl, IO.Options().apply {
            // Only the websocket transport, with the viewer's stub token passed in the query
            // string.
            transports = arrayOf("websocket")
            query = "token=" + JsonParser.parseString(StubBackend.login(phone)).asJsonObject["token"].asString
        })
        // Each entry is the event name plus its first argument, so tests can match on both.
        for (event in listOf("live_comm", "reward", "lottery", "join_rst")) socket.on(event) { heard.add(event + " " + it.firstOrNull()) }
        socket.connect()
        socket.emit("join", JSONObject().put("liveId", liveId))
        return socket to heard
    }

    /** Taps the input field and confirms the text in the input dialog it opens. */
    private fun type(field: View, text: String) {
        field.performClick()
        // Gives the dialog time to show before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(ViewIds.etInput).setText(text)
        input.findViewById<View>(ViewIds.tvConfirm).performClick()
    }

    /** The view of the room's tab page of type F, or of a page nested in a tab page. */
    private inline fun <reified F : Fragment> page(room: Activity): View =
        (room as FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.first { it is F }.requireView()

    /**
     * Selecting by title throws if no tab has exactly that text.
     */
    private fun showTab(room: Activity, title: String) {
        val tabs = room.findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        // Lets the pager switch pages before the test reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun twoViewersInOneRoomSeeEachOthersChat() {
        signInApp("13800000000")
        val room = openRoom("2")
        // This text on screen marks the room details as loaded.
        waitForText(room, "今晚抽奖送书")
        val (other, heard) = viewer("13900000000", "2")
        try {
            // Waiting for join_rst makes sure the second viewer is in the room before it speaks.
            StubBackend.waitFor("second viewer joined") { heard.any { it.startsWith("join_rst") } }
            other.emit("send_comm", JSONObject().put("comment", "大家好").put("liveId", "2"))
            // The room shows the message prefixed with the sender's nickname.
            waitForText(room, "学员小王：大家好")

            type(page<LiveCommunicateFragment2>(room).findViewById(R.id.tvInput), "收到")
            waitForText(room, "学员小李：收到")
            // The app's own message must also reach the other viewer as live_comm with the
            // signed-in nickname.
            assertTrue(heard.toString(), heard.any { it.startsWith("live_comm") && it.contains("收到") && it.contains("学员小李") })
        } finally {
            other.close()
        }
    }

    @Test
    fun aFreeGiftReachesTheStubAndTheRoom() {
        signInApp("13800000000")
        val room = openRoom("2")
        waitForText(room, "今晚抽奖送书")
        val (other, heard) = viewer("13900000000", "2")
        try {
            // The gift icon in the chat page opens the gift dialog.
            page<LiveCommunicateFragment2>(room).findViewById<View>(R.id.ivGift).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val chat = (room as FragmentActivity).supportFragmentManager.fragments.first { it is LiveCommunicateFragment2 }
            // The dialog is a child fragment of the chat page, not of the activity.
            val dialog = (chat.childFragmentManager.fragments.first { it is SendGiftDialog } as SendGiftDialog).requireDialog()
            StubBackend.waitFor("gift list") { idle(); texts(dialog.window!!.decorView).any { it.contains("点赞") } }
            // Robolectric runs due frames, moving the clock along, within one idle: a whole animation would start and end
            // inside one step. Paused, frames run only as the test moves the clock, so the steps below see it play.
            ShadowChoreographer.setPaused(true)
            dialog.findViewById<View>(R.id.tvSend).performClick()
            // Its banner slides in from the left, stays 3.8 s, then rises, fades and leaves: about 4.4 s of the room's clock.
            val banners = page<LiveCommunicateFragment2>(room).findViewById<ViewGroup>(R.id.giftContainer)
            // 10 ms steps keep the clock moving slowly, so the banner is caught while it is still
            // on screen.
            StubBackend.waitFor("gift banner") { idle(10); banners.childCount == 1 && texts(banners).contains("送出 点赞") }
            val banner = banners.getChildAt(0)
            // A negative translationX means the banner is still sliding in from the left; the
            // clock reading below marks that moment.
            StubBackend.waitFor("banner sliding in") { idle(10); banner.translationX < 0f }
            val shownAt = SystemClock.uptimeMillis()
            StubBackend.waitFor("banner gone") { idle(); banners.childCount == 0 }
            assertEquals(0f, banner.alpha)
            // At least 4000 ms after the sliding-in moment, so the banner was not cut short.
            assertTrue(SystemClock.uptimeMillis() - shownAt >= 4000)
            waitForText(room, "学员小李：送出 点赞")
            // The free gift also reaches the other viewer as a reward event.
            assertTrue(heard.toString(), heard.any { it.startsWith("reward") && it.contains("点赞") })
        } finally {
            other.close()
        }
    }

    @Test
    fun aQuestionPostedAppearsInTheList() {
        signInApp("13800000000")
        val room = openRoom("2")
        waitForText(room, "今晚抽奖送书")
        // Opens the question tab by its title.
        showTab(room, "问答区")
        waitForText(room, "ViewModel 里能直接启动协程吗？")
        // The confirmed dialog text is posted as a new question.
        type(page<LiveAnswerFragment2>(room).findViewById(ViewIds.tvInput), "会有回放吗？")
        waitForText(room, "会有回放吗？")
    }

    @Test
    fun aTappedQuestionShowsItsReplies() {
        signInApp("13800000000")
        val room = openRoom("2")
        waitForText(room, "今晚抽奖送书")
        showTab(room, "问答区")
        waitForText(room, "ViewModel 里能直接启动协程吗？")
        // Finds the matching question among the rows laid out; tapping it brings its reply on
        // screen.
        val list = page<LiveAnswerFragment2>(room).findViewById<RecyclerView>(ViewIds.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(ViewIds.tvQuestion).text == "ViewModel 里能直接启动协程吗？" }.performClick()
        waitForText(room, "可以，用 viewModelScope。")
    }

    @Test
    fun theGiftRankShowsTheStubsSendersInOrder() {
        for (phone in listOf("13700000003", "13700000004")) { // two more viewers give a free gift: a podium and one row below it
            // Each logIn switches the stub's current user, so the reward below is booked to that
            // phone.
            StubBackend.logIn(phone)
            StubBackend.http("POST", "api/v2/user/liveReward/buy/2", """{"gift_id": "4"}""")
        }
        signInApp("13800000000")
        val room = openRoom("2")
        waitForText(room, "今晚抽奖送书")
        showTab(room, "贡献榜")
        // Waiting for the first name makes sure the rank has loaded before the fields are read.
        waitForText(room, "学员小王")
        val rank = page<LiveGiftRankFragment>(room)
        assertEquals("学员小王", rank.findViewById<TextView>(R.id.rank1Nickname).text.toString())
        assertEquals("学员小李", rank.findViewById<TextView>(R.id.rank2Nickname).text.toString())
        assertEquals("学员03", rank.findViewById<TextView>(R.id.rank3Nickname).text.toString())
        // userInfoLayout shows rank 2, the podium place of the signed-in user.
        assertEquals("2", rank.findViewById<View>(R.id.userInfoLayout).findViewById<TextView>(R.id.rankNumber).text.toString())
        waitForText(room, "学员04") // the list below the podium draws its row
        // The first row below the podium is number 4.
        assertEquals("4", rank.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<TextView>(R.id.rankNumber).text.toString())
    }

    @Test
    fun aDrawnWinnerSeesThePrizeAndTheTypedAddressReachesTheStub() {
        signInApp("13800000000")
        val room = openRoom("2") as FragmentActivity
        waitForText(room, "学员小李进入了直播间") // in the room: the stub draws among its viewers
        // A stub-only endpoint starts a draw with a count of 3 in this room.
        StubBackend.http("POST", "stub/lottery/2", """{"count": 3}""")
        // The draw plays its two animations, then the result shows the prize.
        StubBackend.waitFor("lottery result") { idle(); room.supportFragmentManager.findFragmentByTag(LiveLotteryResultDialog::class.java.name)?.view != null }
        val result = room.supportFragmentManager.findFragmentByTag(LiveLotteryResultDialog::class.java.name) as LiveLotteryResultDialog
        assertEquals("技术图书", result.requireView().findViewById<TextView>(ViewIds.tvName).text.toString())
        result.requireView().findViewById<View>(ViewIds.tvSubmit).performClick()
        idle()
        // The address form is a child fragment of the result dialog.
        val form = result.childFragmentManager.fragments.first { it is LiveLotteryPersonalInfoDialog }.requireView()
        form.findViewById<EditText>(ViewIds.etName).setText("王芳")
        form.findViewById<EditText>(ViewIds.etPhone).setText("13811112222")
        form.findViewById<EditText>(ViewIds.etAddressDetail).setText("知春路 8 号")
        form.findViewById<View>(ViewIds.tvSubmit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSubmit).performClick() // 确认填写信息无误？
        // The stub's user is fetched again until its address holds the typed street, then checked
        // field by field.
        StubBackend.waitFor("address stored") { idle(); me()["data"].asJsonObject["address"].toString().contains("知春路 8 号") }
        val address = me()["data"].asJsonObject["address"].asJsonObject
        assertEquals("王芳", address["name"].asString)
        // The typed phone is stored under mobile.
        assertEquals("13811112222", address["mobile"].asString)
    }

    @Test
    fun theInviteRankAppendsItsSecondPage() {
        signInApp("13800000000")
        val room = openRoom("2")
        waitForText(room, "今晚抽奖送书")
        showTab(room, "邀请榜")
        val rank = page<LiveInvitedFragment>(room)
        val list = rank.findViewById<RecyclerView>(R.id.recyclerResult)
        StubBackend.waitFor("first page") { idle(); list.adapter!!.itemCount == 21 } // the prize row and 20 inviters
        // Scrolls to the last row so the pull up at the bottom can start.
        list.scrollToPosition(20)
        idle()
        val swipe = rank.findViewById<SwipyRefreshLayout>(R.id.swipy_layout)
        // pullUp drives the bottom refresh gesture, which asks for the next page.
        StubBackend.pullUp(swipe)
        // The second page adds two rows to the 21.
        StubBackend.waitFor("second page appended") { idle(); list.adapter!!.itemCount == 23 }
    }
}
