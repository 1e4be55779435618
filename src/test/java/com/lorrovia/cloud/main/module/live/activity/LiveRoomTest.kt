package com.lorrovia.cloud.main.module.live.activity

import android.view.View
import android.widget.TextView
import app.session.SessionManager
import com.google.android.material.tabs.TabLayout
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.TokenBean
import com.lorrovia.live.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import app.util.EventBusUtil
import com.dranorix.lib_media.live.LiveVideoPlayerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorrovia.cloud.main.module.live.model.LiveRef
import com.lorrovia.cloud.main.ui.activity.live.MyLiveActivity
import com.lorrovia.cloud.main.ui.activity.live.OfflineSignActivity
import com.lorrovia.cloud.main.ui.activity.money.PayConfirmActivity
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.lorrovia.cloud.main.ui.dialog.QrCodeDialog
import com.lorrovia.cloud.main.module.live.dialog.ShareDialog
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The live room (LiveDetail2Activity) against the in-process stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveRoomTest {
    private lateinit var base: String

    @Before
    fun setUp() {
        base = StubBackend.start()
        SessionManager.clearToken()
    }

    private var token = ""

    private fun http(method: String, path: String, body: String = ""): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json").header("Authorization", token)
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build(),
        HttpResponse.BodyHandlers.ofString()
    ).body()

    private fun login(phone: String) {
        val code = StubBackend.smsCode(phone)
        val body = http("POST", "api/v1/login", """{"phone":"$phone","code":"$code"}""")
        token = Regex("\"token\":\"(\\w+)\"").find(body)!!.groupValues[1]
        SessionManager.saveToken(TokenBean(token, 3600))
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun open(id: String): ActivityController<LiveDetail2Activity> {
        val c = Robolectric.buildActivity(LiveDetail2Activity::class.java, LiveDetail2Activity.createIntent(id)).setup()
        waitFor("room $id") { c.get().findViewById<TabLayout>(R.id.tab_layout).tabCount > 0 }
        return c
    }

    private fun tabs(c: ActivityController<LiveDetail2Activity>): List<String> {
        val t = c.get().findViewById<TabLayout>(R.id.tab_layout)
        return (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() }
    }

    private fun text(c: ActivityController<LiveDetail2Activity>, id: Int) = c.get().findViewById<TextView>(id).text.toString()

    @Test
    fun opensInEachStateWithItsTabs() {
        val before = open("1")
        assertEquals(listOf("简介", "问答区"), tabs(before))
        assertEquals(View.VISIBLE, before.get().findViewById<View>(R.id.llStatus).visibility)
        assertEquals(before.get().getString(R.string.buy), text(before, R.id.tv_detail_buy))

        val playing = open("2")
        assertEquals(listOf("简介", "问答区", "邀请榜", "贡献榜"), tabs(playing))
        assertEquals(playing.get().getString(R.string.live_in_text), text(playing, R.id.tv_time))

        val finished = open("3")
        assertEquals(listOf("简介", "问答区"), tabs(finished))
        assertEquals(finished.get().getString(R.string.live_end_look_back), text(finished, R.id.tv_time))
    }

    @Test
    fun boughtStartedLivePlaysStubStreamAndFollowsViewerCount() {
        login("13800000000")
        val room = open("2")
        room.get().findViewById<View>(R.id.ll_continue_play)?.performClick()
        waitFor("player") { room.get().findViewById<LiveVideoPlayerView>(R.id.livePlayer) != null }
        val player = room.get().findViewById<LiveVideoPlayerView>(R.id.livePlayer)
        assertEquals(View.GONE, room.get().findViewById<View>(R.id.group_live_info).visibility)
        val presenter = field(room.get(), "livePlayerPresenter")!!
        assertEquals(base + "files/live/l2.m3u8", field(field(presenter, "mLiveController")!!, "streamUrl"))
        EventBusUtil.post(LiveRef("2", 131))
        ShadowLooper.idleMainLooper()
        assertEquals("131", text(player.controllerView, "inRoomTotalView"))
    }

    @Test
    fun finishedLivePlaysItsReplay() {
        login("13800000000")
        http("POST", "api/v1/user/live/buy/3")
        val room = open("3")
        room.get().findViewById<View>(R.id.iv_play).performClick()
        room.get().findViewById<View>(R.id.ll_continue_play)?.performClick()
        val vod = field(field(room.get(), "vodPlayerPresenter")!!, "mVodController")!!
        waitFor("replay") { text(field(field(vod, "videoView")!!, "controllerView")!!, "sharpnessText") == "高清" }
        assertEquals(View.GONE, room.get().findViewById<View>(R.id.group_live_info).visibility)
    }

    @Test
    fun buyingAPaidLiveEndsUnpaidAndAPaidResultRefreshesTheRoom() {
        login("13900000001")
        val room = open("2")
        room.get().findViewById<View>(R.id.tv_detail_buy).performClick()
        var next: Intent? = null
        waitFor("pay screen") { next = shadowOf(room.get()).nextStartedActivityForResult?.intent; next != null }
        assertEquals(PayConfirmActivity::class.java.name, next!!.component!!.className)
        assertTrue(http("GET", "api/v1/user/order?page=1&limit=20").contains("pending"))
        assertTrue(http("GET", "api/v1/user/live/2").contains("\"hasBuy\":false"))
        shadowOf(room.get()).receiveResult(next, Activity.RESULT_OK, Intent().putExtra("order_info", true))
        assertEquals(room.get().getString(R.string.buy_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startReminderQrHoldsTheStubLink() {
        login("13900000002")
        val room = open("1")
        room.get().findViewById<View>(R.id.tv_detail_buy).performClick()
        waitFor("joined") { text(room, R.id.tv_detail_buy) == room.get().getString(R.string.open) }
        room.get().findViewById<View>(R.id.tv_detail_buy).performClick()
        waitFor("QR dialog") { ShadowDialog.getLatestDialog() is QrCodeDialog }
        val qr = ((ShadowDialog.getLatestDialog().findViewById<ImageView>(app.resource.ViewIds.ivQrCode)).drawable as BitmapDrawable).bitmap
        val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px)))).text
        assertEquals(base + "notify/live/1", link)
    }

    @Test
    fun sharingOpensTheWebShareOrTheInvitePoster() {
        val plain = open("1")
        plain.get().findViewById<View>(R.id.iv_share).performClick()
        waitFor("share dialog") { ShadowDialog.getLatestDialog() is ShareDialog }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(app.resource.ViewIds.tvShareSession).isShown)
        val fission = open("2")
        fission.get().findViewById<View>(R.id.iv_share).performClick()
        assertEquals(PostCardActivity::class.java.name, shadowOf(fission.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun followingTheOrganisationPersists() {
        login("13900000003")
        val room = open("1")
        waitFor("intro") { room.get().findViewById<View>(R.id.tv_org_follow)?.visibility == View.VISIBLE }
        room.get().findViewById<View>(R.id.tv_org_follow).performClick()
        waitFor("followed") { text(room, R.id.tv_org_follow) == room.get().getString(R.string.main_followed) }
        assertTrue(http("GET", "api/v1/user/agency/follow/list?page=1&limit=20").contains("\"isFollow\":true"))
    }

    @Test
    fun offlineSignUpSendsNamePhoneAndCompanyInTheirFields() {
        login("13900000004")
        val room = open("1")
        waitFor("intro") { room.get().findViewById<View>(R.id.supportPart)?.visibility == View.VISIBLE }
        room.get().findViewById<View>(R.id.supportPart).performClick()
        val sign = Robolectric.buildActivity(OfflineSignActivity::class.java, shadowOf(room.get()).nextStartedActivity).setup().get()
        sign.findViewById<EditText>(R.id.et_company).setText("码上学堂")
        sign.findViewById<EditText>(R.id.et_phone).setText("13900000004")
        sign.findViewById<EditText>(R.id.et_name).setText("王五")
        sign.findViewById<View>(R.id.tv_submit).performClick()
        waitFor("signed") { sign.isFinishing }
        val info = http("GET", "api/v1/user/live/1")
        assertTrue(info, info.contains("\"name\":\"王五\",\"phone\":\"13900000004\",\"company\":\"码上学堂\""))
    }

    @Test
    fun myLivesPageOnwards() {
        login("13900000006")
        http("POST", "api/v1/user/live/buy/1")
        val my = Robolectric.buildActivity(MyLiveActivity::class.java).setup().get()
        waitFor("my lives") { my.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 1 }
        val swipe = my.findViewById<SwipyRefreshLayout>(R.id.swipe_refresh)
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 100f)) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        waitFor("no more") { ShadowToast.getTextOfLatestToast() == my.getString(R.string.main_no_more_data) }
        assertEquals(1, my.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    private fun field(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
            c = c.superclass
        }
        throw NoSuchFieldException(name)
    }

    private fun text(o: Any, name: String) = (field(o, name) as TextView).text.toString()
}
