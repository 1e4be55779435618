package com.lorrovia.cloud.main.module.live

import android.app.Activity
import android.os.Looper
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
import com.lorrovia.cloud.main.module.live.fragment.LiveCommunicateFragment2
import com.google.gson.JsonParser
import com.lorrovia.cloud.main.module.live.dialog.SendGiftDialog
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.TokenBean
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
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The live room's interactions (issue 13) against the in-process stub: chat, gifts, ranks, lottery, invitations, questions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LiveRoomTest {
    private lateinit var url: String

    @Before
    fun setUp() {
        url = StubBackend.start()
    }

    /** Signs the phone in at the stub and answers {token, user}. */
    private fun signIn(phone: String): Pair<TokenBean, UserInfoBean> {
        val http = HttpClient.newHttpClient()
        val login = JSONObject().put("phone", phone).put("code", StubBackend.smsCode(phone))
        val token = JsonParser.parseString(http.send(HttpRequest.newBuilder(URI.create(url + "api/v1/login"))
            .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(login.toString())).build(),
            HttpResponse.BodyHandlers.ofString()).body()).asJsonObject["data"].asJsonObject
        val bean = TokenBean(token["token"].asString, token["maxAge"].asInt)
        val me = http.send(HttpRequest.newBuilder(URI.create(url + "api/v1/user")).header("Authorization", bean.token).build(),
            HttpResponse.BodyHandlers.ofString()).body()
        return bean to com.google.gson.Gson().fromJson(JsonParser.parseString(me).asJsonObject["data"], UserInfoBean::class.java)
    }

    /** Signs the phone in as the app's session. */
    private fun signInApp(phone: String) {
        val (token, user) = signIn(phone)
        SessionManager.saveToken(token)
        SessionManager.setUserInfo(user)
    }

    private fun texts(root: View, out: MutableList<String> = ArrayList()): List<String> {
        if (root is TextView && root.isShown) out.add(root.text.toString())
        if (root is ViewGroup) for (n in 0 until root.childCount) texts(root.getChildAt(n), out)
        return out
    }

    /** Runs the main looper until the screen shows the text (or fails after 15 s). */
    private fun waitForText(activity: Activity, text: String) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (texts(activity.window.decorView).any { it.contains(text) }) return
            Thread.sleep(20)
        }
        throw AssertionError("the screen never showed \"$text\": " + texts(activity.window.decorView))
    }

    private fun openRoom(liveId: String): Activity =
        Robolectric.buildActivity(LiveDetail2Activity::class.java, LiveDetail2Activity.createIntent(liveId)).setup().get()

    /** A second viewer of the room on its own socket.io client; answers the events it hears. */
    private fun viewer(phone: String, liveId: String): Pair<Socket, MutableList<String>> {
        val heard = CopyOnWriteArrayList<String>()
        val socket = IO.socket(LiveSocketClient.socketUrl, IO.Options().apply {
            transports = arrayOf("websocket")
            query = "token=" + signIn(phone).first.token
        })
        for (event in listOf("live_comm", "reward", "lottery", "join_rst")) socket.on(event) { heard.add(event + " " + it.firstOrNull()) }
        socket.connect()
        socket.emit("join", JSONObject().put("liveId", liveId))
        return socket to heard
    }

    /** Taps the input field and confirms the text in the input dialog it opens. */
    private fun type(field: View, text: String) {
        field.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(ViewIds.etInput).setText(text)
        input.findViewById<View>(ViewIds.tvConfirm).performClick()
    }

    /** The view of the room's tab page of type F. */
    private inline fun <reified F : Fragment> page(room: Activity): View =
        (room as FragmentActivity).supportFragmentManager.fragments.first { it is F }.requireView()

    private fun showTab(room: Activity, title: String) {
        val tabs = room.findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun twoViewersInOneRoomSeeEachOthersChat() {
        signInApp("13800000000")
        val room = openRoom("2")
        waitForText(room, "今晚抽奖送书")
        val (other, heard) = viewer("13900000000", "2")
        try {
            repeat(100) { if (heard.none { it.startsWith("join_rst") }) Thread.sleep(50) }
            other.emit("send_comm", JSONObject().put("comment", "大家好").put("liveId", "2"))
            waitForText(room, "学员小王：大家好")

            type(page<LiveCommunicateFragment2>(room).findViewById(R.id.tvInput), "收到")
            waitForText(room, "学员小李：收到")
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
            page<LiveCommunicateFragment2>(room).findViewById<View>(R.id.ivGift).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val chat = (room as FragmentActivity).supportFragmentManager.fragments.first { it is LiveCommunicateFragment2 }
            val dialog = (chat.childFragmentManager.fragments.first { it is SendGiftDialog } as SendGiftDialog).requireDialog()
            repeat(100) { if (texts(dialog.window!!.decorView).none { it.contains("点赞") }) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            dialog.findViewById<View>(R.id.tvSend).performClick()
            waitForText(room, "学员小李：送出 点赞")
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
        showTab(room, "问答区")
        waitForText(room, "ViewModel 里能直接启动协程吗？")
        type(page<LiveAnswerFragment2>(room).findViewById(ViewIds.tvInput), "会有回放吗？")
        waitForText(room, "会有回放吗？")
    }

    @Test
    fun theGiftRankShowsTheStubsSendersInOrder() {
        signInApp("13800000000")
        val room = openRoom("2")
        waitForText(room, "今晚抽奖送书")
        showTab(room, "贡献榜")
        waitForText(room, "学员小王")
        val rank = page<LiveGiftRankFragment>(room)
        assertEquals("学员小王", rank.findViewById<TextView>(R.id.rank1Nickname).text.toString())
        assertEquals("学员小李", rank.findViewById<TextView>(R.id.rank2Nickname).text.toString())
        assertEquals("", rank.findViewById<TextView>(R.id.rank3Nickname).text.toString())
        assertEquals("2", rank.findViewById<View>(R.id.userInfoLayout).findViewById<TextView>(R.id.rankNumber).text.toString())
    }
}
