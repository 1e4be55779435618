/*
 * Drives the live room, LiveDetail2Activity, under Robolectric against StubBackend. Each test
 * starts the backend, starts logged out, and optionally logs in a phone number. It then opens a
 * room by id with open() and checks tabs, texts, started intents, dialogs, toasts or the backend's
 * own HTTP answers. Room "1" is shown as not yet started, "2" as live and "3" as finished. State
 * the screen does not expose, such as presenters, controllers and stream URLs, is read through
 * field(), which walks the class hierarchy by reflection.
 */
package com.lorrovia.cloud.main.module.live.activity

import android.view.View
import android.widget.TextView
import app.session.SessionManager
import com.google.android.material.tabs.TabLayout
import com.lorrovia.cloud.main.R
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
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import android.content.pm.ActivityInfo
import com.lorrovia.cloud.main.common.ConfigBean
import com.lorrovia.cloud.main.common.ConfigManager
import com.tencent.rtmp.TXLivePlayer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.lorrovia.cloud.main.ui.dialog.QrCodeDialog
import com.lorrovia.cloud.main.module.live.dialog.ShareDialog

/** The live room (LiveDetail2Activity) against the in-process stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveRoomTest {
    /**
     * Root URL returned by StubBackend.start(). Expected links are built by appending a path to
     * it, e.g. base + "files/live/l2.m3u8" for room 2's stream.
     */
    private lateinit var base: String

    @Before
    fun setUp() {
        // The backend starts before each test so that base matches the server the screens talk to.
        base = StubBackend.start()
        // Clearing the token makes every test begin logged out, so only tests that call logIn act
        // as a user.
        SessionManager.clearToken()
    }

    /**
     * setup() runs the activity through create, start and resume. The wait then holds until the
     * TabLayout has at least one tab, which the tests treat as the sign that the room's data has
     * arrived.
     */
    private fun open(id: String): ActivityController<LiveDetail2Activity> {
        val c = Robolectric.buildActivity(LiveDetail2Activity::class.java, LiveDetail2Activity.createIntent(id)).setup()
        // Without this wait, the later tab and text checks could run against an empty room.
        StubBackend.waitFor("room $id") { c.get().findViewById<TabLayout>(R.id.tab_layout).tabCount > 0 }
        return c
    }

    /**
     * Reads the tab titles in order. The !! throws if getTabAt returns null for an index below
     * tabCount.
     */
    private fun tabs(c: ActivityController<LiveDetail2Activity>): List<String> {
        val t = c.get().findViewById<TabLayout>(R.id.tab_layout)
        return (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() }
    }

    /**
     * Looks a view up by id and reads it as a TextView. A view of another type makes the cast fail
     * at runtime.
     */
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
        // A logged-in user who owns room 2, so tapping continue leads straight to the player.
        StubBackend.logIn("13800000000")
        val room = open("2")
        // The safe call lets the test go on when no continue button exists.
        room.get().findViewById<View>(R.id.ll_continue_play)?.performClick()
        StubBackend.waitFor("player") { room.get().findViewById<LiveVideoPlayerView>(R.id.livePlayer) != null }
        val player = room.get().findViewById<LiveVideoPlayerView>(R.id.livePlayer)
        assertEquals(View.GONE, room.get().findViewById<View>(R.id.group_live_info).visibility)
        // The presenter and its controller are private, so the stream URL is read by reflection
        // and compared with the backend's path.
        val presenter = field(room.get(), "livePlayerPresenter")!!
        assertEquals(base + "files/live/l2.m3u8", field(field(presenter, "mLiveController")!!, "streamUrl"))
        // The viewer count arrives as an event bus message. Idling the main looper runs the
        // subscriber before the controller's count view is read.
        EventBusUtil.post(LiveRef("2", 131))
        ShadowLooper.idleMainLooper()
        assertEquals("131", text(player.controllerView, "inRoomTotalView"))
    }

    @Test
    fun watchingControlsDanmakuFullScreenLockAndMobileDataTip() {
        StubBackend.logIn("13800000000")
        // With Wi-Fi-only play on and the test not on Wi-Fi, the room must ask before streaming.
        // That is why streamUrl is still null here.
        ConfigManager.saveConfig(ConfigBean(isOnlyWifiPlay = true, isOnlyWifiDownload = true, downloadQuality = 1))
        val room = open("2")
        val a = room.get()
        val stream = field(field(a, "livePlayerPresenter")!!, "mLiveController")!!
        assertTrue(a.findViewById<View>(R.id.ll_net_tip).isShown) // not on Wi-Fi: asked first
        assertNull(field(stream, "streamUrl"))
        // Confirming the mobile-data tip is what gives the controller its URL and starts the
        // player.
        a.findViewById<View>(R.id.ll_continue_play).performClick()
        // The underlying TXLivePlayer is pulled out so that playback state can be checked directly
        // instead of through the UI.
        val tx = field(stream, "player") as TXLivePlayer
        StubBackend.waitFor("the stream") { tx.isPlaying }
        val controller = a.findViewById<LiveVideoPlayerView>(R.id.livePlayer).controllerView
        assertEquals("", controller.findViewById<TextView>(R.id.tv_message).text.toString()) // playing: no loading text
        val pause = controller.findViewById<View>(R.id.iv_play)
        assertEquals(View.VISIBLE, pause.visibility)
        pause.performClick()
        assertFalse(tx.isPlaying) // the first tap pauses
        // A second tap on the same button resumes, so the button toggles.
        pause.performClick()
        assertTrue(tx.isPlaying)

        // Toggling the barrage switch twice hides the danmaku view and then shows it again.
        controller.findViewById<View>(R.id.switch_barrage).performClick()
        assertEquals(View.GONE, a.findViewById<View>(R.id.danmaku).visibility)
        controller.findViewById<View>(R.id.switch_barrage).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.danmaku).visibility)
        // The landscape button asks for landscape orientation, and the player stays on screen.
        controller.findViewById<View>(R.id.iv_landscape).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        assertTrue(a.findViewById<View>(R.id.livePlayer).isShown)
        // Locking hides the close button by making it INVISIBLE, not GONE.
        controller.findViewById<View>(R.id.iv_lock).performClick()
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.iv_close_live).visibility)
        a.onBackPressed() // ignored while locked
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        // After unlocking, back leaves full screen and restores portrait instead of closing the
        // room.
        controller.findViewById<View>(R.id.iv_lock).performClick()
        a.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)

        // Pausing the activity stops the stream, and resuming restarts it.
        room.pause()
        assertFalse(tx.isPlaying)
        room.resume()
        assertTrue(tx.isPlaying)
    }

    @Test
    fun finishedLivePlaysItsReplay() {
        StubBackend.logIn("13800000000")
        // Buying room 3 through the backend directly gives this user the replay without the pay
        // screen.
        StubBackend.http("POST", "api/v1/user/live/buy/3", null)
        val room = open("3")
        // Play is tapped first. Continue is then tapped only if the network tip put one on screen.
        room.get().findViewById<View>(R.id.iv_play).performClick()
        room.get().findViewById<View>(R.id.ll_continue_play)?.performClick()
        // The replay runs through a separate VOD presenter. Its quality label is read from the
        // video view's controller once the replay has loaded.
        val vod = field(field(room.get(), "vodPlayerPresenter")!!, "mVodController")!!
        StubBackend.waitFor("replay") { text(field(field(vod, "videoView")!!, "controllerView")!!, "sharpnessText") == "高清" }
        assertEquals(View.GONE, room.get().findViewById<View>(R.id.group_live_info).visibility)
    }

    @Test
    fun buyingAPaidLiveEndsUnpaidAndAPaidResultRefreshesTheRoom() {
        // A number that has not bought room 2, so the buy button leads to payment.
        StubBackend.logIn("13900000001")
        val room = open("2")
        room.get().findViewById<View>(R.id.tv_detail_buy).performClick()
        var next: Intent? = null
        // The condition stores each candidate intent in next, so the pay intent is captured the
        // moment it is started for a result.
        StubBackend.waitFor("pay screen") { next = shadowOf(room.get()).nextStartedActivityForResult?.intent; next != null }
        assertEquals(PayConfirmActivity::class.java.name, next!!.component!!.className)
        // Reaching the pay screen already leaves a pending order, while the live itself is still
        // not bought.
        assertTrue(StubBackend.http("GET", "api/v1/user/order?page=1&limit=20", null).contains("pending"))
        assertTrue(StubBackend.http("GET", "api/v1/user/live/2", null).contains("\"hasBuy\":false"))
        // A RESULT_OK answer carrying order_info is what makes the room report a successful
        // purchase.
        shadowOf(room.get()).receiveResult(next, Activity.RESULT_OK, Intent().putExtra("order_info", true))
        assertEquals(room.get().getString(R.string.buy_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startReminderQrHoldsTheStubLink() {
        StubBackend.logIn("13900000002")
        val room = open("1")
        // For a live that has not started, the first tap joins the reminder and the button text
        // changes to open.
        room.get().findViewById<View>(R.id.tv_detail_buy).performClick()
        StubBackend.waitFor("joined") { text(room, R.id.tv_detail_buy) == room.get().getString(R.string.open) }
        // The second tap on the same button shows the QR code dialog.
        room.get().findViewById<View>(R.id.tv_detail_buy).performClick()
        StubBackend.waitFor("QR dialog") { ShadowDialog.getLatestDialog() is QrCodeDialog }
        val qr = ((ShadowDialog.getLatestDialog().findViewById<ImageView>(app.resource.ViewIds.ivQrCode)).drawable as BitmapDrawable).bitmap
        // The bitmap's ARGB pixels are copied into an array. ZXing binarizes them and decodes the
        // QR text, which must equal the backend's notify link for room 1.
        val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px)))).text
        assertEquals(base + "notify/live/1", link)
    }

    @Test
    fun sharingOpensTheWebShareOrTheInvitePoster() {
        // Room 1 shares through the plain share dialog, whose chat option must be visible.
        val plain = open("1")
        plain.get().findViewById<View>(R.id.iv_share).performClick()
        StubBackend.waitFor("share dialog") { ShadowDialog.getLatestDialog() is ShareDialog }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(app.resource.ViewIds.tvShareSession).isShown)
        // Room 2 shares by starting PostCardActivity instead. That activity is then built from the
        // recorded intent, and its poster is published to chat.
        val fission = open("2")
        fission.get().findViewById<View>(R.id.iv_share).performClick()
        val started = shadowOf(fission.get()).nextStartedActivity
        assertEquals(PostCardActivity::class.java.name, started.component!!.className)
        val poster = Robolectric.buildActivity(PostCardActivity::class.java, started).setup().get()
        poster.findViewById<View>(R.id.publishButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(app.resource.ViewIds.tvShareSession).performClick() // WeChat chat
        ShadowLooper.idleMainLooper()
        // The poster card went to the WeChat SDK, which turns it down here: no WeChat client is installed.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq failed") })
    }

    @Test
    fun followingTheOrganisationPersists() {
        // Waiting for the follow button to become visible avoids tapping it before the intro page
        // has filled in. The safe call covers the moment before the view exists.
        StubBackend.logIn("13900000003")
        val room = open("1")
        StubBackend.waitFor("intro") { room.get().findViewById<View>(R.id.tv_org_follow)?.visibility == View.VISIBLE }
        room.get().findViewById<View>(R.id.tv_org_follow).performClick()
        StubBackend.waitFor("followed") { text(room, R.id.tv_org_follow) == room.get().getString(R.string.main_followed) }
        // The followed state is checked on the backend as well as on the button, so it must have
        // been stored, not only displayed.
        assertTrue(StubBackend.http("GET", "api/v1/user/agency/follow/list?page=1&limit=20", null).contains("\"isFollow\":true"))
    }

    @Test
    fun offlineSignUpSendsNamePhoneAndCompanyInTheirFields() {
        // Tapping the support part starts OfflineSignActivity. It is built from that exact intent
        // so that it knows which live to sign up for.
        StubBackend.logIn("13900000004")
        val room = open("1")
        StubBackend.waitFor("intro") { room.get().findViewById<View>(R.id.supportPart)?.visibility == View.VISIBLE }
        room.get().findViewById<View>(R.id.supportPart).performClick()
        val sign = Robolectric.buildActivity(OfflineSignActivity::class.java, shadowOf(room.get()).nextStartedActivity).setup().get()
        // The three fields are filled in a different order from the one the stored JSON uses.
        sign.findViewById<EditText>(R.id.et_company).setText("码上学堂")
        sign.findViewById<EditText>(R.id.et_phone).setText("13900000004")
        sign.findViewById<EditText>(R.id.et_name).setText("王五")
        sign.findViewById<View>(R.id.tv_submit).performClick()
        StubBackend.waitFor("signed") { sign.isFinishing }
        val info = StubBackend.http("GET", "api/v1/user/live/1", null)
        // The expected substring pins the value to each key in sequence, so any swap of name,
        // phone and company fails. On failure the whole response is printed.
        assertTrue(info, info.contains("\"name\":\"王五\",\"phone\":\"13900000004\",\"company\":\"码上学堂\""))
    }

    @Test
    fun myLivesPageOnwards() {
        // Buying live 1 through the backend gives this user exactly one live in the list.
        StubBackend.logIn("13900000006")
        StubBackend.http("POST", "api/v1/user/live/buy/1", null)
        val my = Robolectric.buildActivity(MyLiveActivity::class.java).setup().get()
        StubBackend.waitFor("my lives") { my.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 1 }
        val swipe = my.findViewById<SwipyRefreshLayout>(R.id.swipe_refresh)
        // Pulling up asks for a further page. With nothing left, the list shows the no-more toast
        // and keeps its single row.
        StubBackend.pullUp(swipe)
        StubBackend.waitFor("no more") { ShadowToast.getTextOfLatestToast() == my.getString(R.string.main_no_more_data) }
        assertEquals(1, my.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    /**
     * Looks for a declared field of this name on the runtime class, then on each superclass in
     * turn, so inherited private fields are found too. The first match is made accessible and its
     * value returned, which may be null. If no class in the chain declares it,
     * NoSuchFieldException is thrown.
     */
    private fun field(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
            c = c.superclass
        }
        throw NoSuchFieldException(name)
    }

    /**
     * Reads a private field as a TextView and returns its text. A field of another type makes the
     * cast throw.
     */
    private fun text(o: Any, name: String) = (field(o, name) as TextView).text.toString()
}
