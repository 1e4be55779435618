/*
 * Robolectric tests that drive the subject screens (the recommend list, the detail tabs, the
 * poster, the pay confirmation and the home schedule) against StubBackend. They assert on what the
 * views show and on what the stub stores. setUp starts the stub and clears the session token and
 * user info. Tests that need a user call login before opening any screen, and login waits until
 * SessionManager holds that user's info. Most checks go through waitFor, which idles the main
 * looper before each evaluation so posted UI work and stub replies run. The view helpers walk
 * every window WindowManagerGlobal holds, so text in dialogs and dialog fragments is found as well
 * as text in activities.
 */
package com.lorrovia.cloud.main.ui.subject

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.pay.bridge.WxRespHandler
import app.session.SessionManager
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.HomeModuleBean
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.cloud.main.ui.activity.HomeMoreRecommendActivity
import com.lorrovia.live.StubBackend
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Subjects through the app's own screens against the in-process stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubjectJobsTest {
    @Before
    fun setUp() {
        // Each test starts from a running stub with no token and no cached user, so an earlier
        // login cannot leak into it.
        StubBackend.start()
        SessionManager.clearToken()
        SessionManager.setUserInfo(null)
    }

    @Test
    fun subjectListShowsSeatsLeftBeforeTheLadderPrice() {
        // The home module "训练营" opened through its "more" row; seed: tier 30 buyers → ￥499, 21 signed up.
        val intent = Intent().putExtra("KEY_DATA", HomeModuleBean(id = "3", title = "训练营", type = "subject"))
        Robolectric.buildActivity(HomeMoreRecommendActivity::class.java, intent).setup()
        // The expected row joins seats left with the ladder price: with a tier of 30 buyers and 21
        // signed up, 30 − 21 = 9 seats remain.
        waitFor("ladder row") { shown("还剩9个名额，恢复￥499") }
    }

    @Test
    fun detailFillsItsTabsAndCatalogue() {
        login("13900000000") // bought classes 101 and 102 in the seed
        val detail = openDetail()
        assertEquals("立即报名", detail.findViewById<TextView>(R.id.tvSupportNow).text.toString())
        assertTrue(shown("仅剩29个名额"))
        assertEquals("￥399.00", detail.findViewById<TextView>(R.id.tvPrice).text.toString()) // one currency sign; the price below 30 buyers
        // Four tabs; tab() below picks them by their shown titles.
        assertEquals(4, detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabSubject).tabCount)
        tab("课程目录")
        waitFor("catalogue") { shown("第一周 前端") && shown("页面与组件") }
        assertTrue(shown("(已购买课时：2)")) // the two classes this user bought
        // A video class opens only once the subject is finished; a bought live class opens its room.
        row("页面与组件").performClick()
        // nextStartedActivity is null when the click started nothing, which shows the video row
        // stayed closed.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
        // views may return more than one rv_content, so only the visible one is scrolled;
        // scrolling to position 2 binds the live row so its text can be found.
        views<androidx.recyclerview.widget.RecyclerView>(R.id.rv_content).first { it.isShown }.scrollToPosition(2)
        waitFor("live class") { shown("直播答疑") }
        row("直播答疑").performClick()
        assertEquals("1", shadowOf(detail).nextStartedActivity.getStringExtra("KEY_ID"))
        tab("购前咨询")
        waitFor("advisory") { shown("零基础可以报名吗？") }
    }

    @Test
    fun askedQuestionIsListedAndALikeCounts() {
        login("13800000000")
        openDetail()
        tab("购前咨询")
        waitFor("advisory") { shown("零基础可以报名吗？") }
        views<TextView>(R.id.tv_have_question).first { it.isShown }.performClick()
        // One looper turn lets the dialog opened by the click show before its input field is
        // looked up.
        idle()
        views<EditText>(R.id.et_content).last().setText("能开发票吗？")
        views<View>(R.id.tv_send).last().performClick()
        waitFor("question listed") { views<TextView>(R.id.tv_question).any { it.isShown && it.text.toString() == "能开发票吗？" } }
        // The new question heads the list; liking it shows 1 and the stub counts it.
        views<View>(R.id.iv_like).first { it.isShown }.performClick()
        // Checks the stub's own Q&A list: the new question must carry like_num 1. A missing
        // question or field yields null, and the poll keeps waiting.
        waitFor("like stored") {
            val qa = get("api/v1/user/subject/1/qa?page=1&limit=30").getAsJsonObject("data").getAsJsonArray("data")
            qa.map { it.asJsonObject }.firstOrNull { it["question"].asString == "能开发票吗？" }?.get("like_num")?.asInt == 1
        }
        waitFor("like shown") { views<TextView>(R.id.tv_like_total).any { it.isShown && it.text.toString() == "1" } }
    }

    @Test
    fun supportRankAndMyInviteesFill() {
        login("13800000000")
        val detail = openDetail()
        tab("邀请榜")
        waitFor("rank row and own rank") {
            // Both must hold in the same poll: the rank list shows the other student, and the
            // user's own rank reads 1.
            shown("学员小李") && detail.findViewById<TextView>(R.id.tvRank).text.toString() == "1"
        }
        detail.findViewById<View>(R.id.tvMyInvite).performClick()
        waitFor("my invitees") { shown("学员小王") }
    }

    @Test
    fun posterHoldsTheShareLinkAsQrCode() {
        // Without a purchase the invite asks to join first.
        login("13800000000")
        openDetail().findViewById<View>(R.id.tvInvite).performClick()
        // Without a purchase the invite click starts no poster and only shows this toast.
        assertEquals("请先加入学习", ShadowToast.getTextOfLatestToast())

        login("13900000000") // bought class 101 in the seed
        val detail = openDetail()
        detail.findViewById<View>(R.id.tvInvite).performClick()
        val started = shadowOf(detail).nextStartedActivity
        val poster = Robolectric.buildActivity(PostCardActivity::class.java, started).setup().get()
        val qr = poster.findViewById<ImageView>(R.id.ivQrCode)
        // The QR image counts as ready once the view holds a bitmap drawable.
        waitFor("qr code") { qr.drawable is BitmapDrawable }
        // The decoded QR text must equal the subject's share link carrying this user's id as
        // share_user_id.
        assertEquals("https://m.portal.example/subject/detail/1?share_user_id=2", decode((qr.drawable as BitmapDrawable).bitmap))
        // Saving writes the poster image to storage, so the write permission is granted before the
        // share click.
        shadowOf(poster.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        poster.findViewById<View>(R.id.tvShare).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvShareMore).performClick() // save the poster card
        waitFor("poster saved") { ShadowToast.getTextOfLatestToast() == poster.getString(R.string.save_image_success) }
    }

    @Test
    fun shareMenuOpensTheShareDialog() {
        val detail = openDetail()
        val toolbar = detail.findViewById<Toolbar>(R.id.toolbar)
        // performIdentifierAction returns true only if the share item was found and its action
        // run.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.share, 0))
        waitFor("share dialog") { views<View>(R.id.tv_wechat).any { it.isShown } }
    }

    @Test
    fun buyingEndsUnpaidAndPaidWhenWeChatSaysSo() {
        login("13800000000")
        val detail = openDetail()
        detail.findViewById<View>(R.id.tvSupportNow).performClick()
        val started = shadowOf(detail).nextStartedActivityForResult
        assertEquals(32, started.requestCode)
        val controller = Robolectric.buildActivity(SubjectPayConfirmActivity::class.java, started.intent).setup()
        val pay = controller.get()
        // The class selector starts on its select-all label, so the order covers the whole
        // subject.
        assertEquals("全选", pay.findViewById<TextView>(R.id.tv_select_class_content).text.toString())
        pay.findViewById<View>(R.id.pay).performClick()
        // The first pay click, with the protocol box unchecked, only shows this toast.
        assertEquals("请阅读并勾选专题课程购买协议", ShadowToast.getTextOfLatestToast())
        pay.findViewById<android.widget.CheckBox>(R.id.cb_protocol).isChecked = true
        Thread.sleep(1100) // the pay button takes one click a second
        pay.findViewById<View>(R.id.pay).performClick()
        // The stub holds a pending order for the whole subject, and WeChat (the stand-in) answers nothing.
        waitFor("pay info") { ShadowDialog.getLatestDialog()?.isShowing == false }
        // An empty exclusion matches any pending subject order, so this is the order the first pay
        // click created.
        val unpaid = pendingOrder("")!!
        // No success-dialog button is shown while no payment answer has come.
        assertFalse(views<View>(R.id.tvButton).any { it.isShown })
        // A WeChat "success" while the order is still pending: the screen's polls find it unpaid.
        WxRespHandler().onResp(PayResp().apply { errCode = 0 })
        waitFor("pay failed") { ShadowToast.getTextOfLatestToast() == pay.getString(R.string.main_pay_fail) }
        assertFalse(views<View>(R.id.tvButton).any { it.isShown })
        pay.onBackPressed()
        // The default of true means this passes only if the screen set RESULT to false on backing
        // out.
        assertFalse(shadowOf(pay).resultIntent.getBooleanExtra("RESULT", true))
        // The rest of the lifecycle runs so this screen is gone before a second one is built from
        // the same intent.
        controller.pause().stop().destroy()

        // Paid: the new order paid at the stub, then WeChat reports success to the app's response handler.
        val again = Robolectric.buildActivity(SubjectPayConfirmActivity::class.java, started.intent).setup().get()
        again.findViewById<android.widget.CheckBox>(R.id.cb_protocol).isChecked = true
        again.findViewById<View>(R.id.pay).performClick()
        waitFor("pay info again") { ShadowDialog.getLatestDialog()?.isShowing == false }
        // The first order is excluded, so this finds the order created by the second pay click.
        val paid = pendingOrder(unpaid)!!
        StubBackend.payAtStub(paid, true)
        WxRespHandler().onResp(PayResp().apply { errCode = 0 })
        waitFor("success dialog") { views<View>(R.id.tvButton).any { it.isShown } }
        views<View>(R.id.tvButton).first { it.isShown }.performClick()
        assertTrue(again.isFinishing)
        // After the success button the screen finishes and reports RESULT true to its caller.
        assertTrue(shadowOf(again).resultIntent.getBooleanExtra("RESULT", false))
        StubBackend.payAtStub(paid, false) // the other tests count the seed's buyers
    }

    @Test
    fun scheduleRowOpensItsSubject() {
        login("13900000000")
        StubBackend.http("POST", "api/v1/user/subject/log/1/101", null) // played a class: the subject joins "my classes"
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the schedule item in the bottom bar shows the user's classes, which now
        // include the subject played above.
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navClassSchedule
        waitFor("schedule row") { shown("全栈开发训练营") }
        row("全栈开发训练营").performClick()
        val started = shadowOf(home).nextStartedActivity
        // The row must open the subject detail screen for subject 1.
        assertEquals(SubjectSourceDetailActivity::class.java.name, started.component!!.className)
        assertEquals("1", started.getStringExtra("KEY_ID"))
    }

    // ---------------------------------------------------------------- helpers

    private fun openDetail(): Activity {
        val intent = Intent().putExtra("KEY_ID", "1")
        val detail = Robolectric.buildActivity(SubjectSourceDetailActivity::class.java, intent).setup().get()
        // The title showing the seed subject's name shows the detail reply has been applied to the
        // screen.
        waitFor("detail") { detail.findViewById<TextView>(R.id.tvTitle).text.toString() == "全栈开发训练营" }
        return detail
    }

    private fun login(phone: String) {
        StubBackend.logIn(phone)
        // The cached info is cleared first, so the wait ends only once fetchUserInfo has loaded
        // this phone's user and not the previous one.
        SessionManager.setUserInfo(null)
        SessionManager.fetchUserInfo()
        waitFor("user info") { SessionManager.getUserInfo()?.phone == phone }
    }

    /** The user's pending subject order other than [other], as the stub lists it. */
    private fun pendingOrder(other: String) = get("api/v1/user/order?page=1&limit=20").getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject }
        .firstOrNull { it["type"].asString == "subject" && it["status"].asString == "pending" && it["order_no"].asString != other }?.get("order_no")?.asString

    /**
     * Parses the stub's raw reply for a GET on the path as a JSON object.
     */
    private fun get(path: String) = JsonParser.parseString(StubBackend.http("GET", path, null)).asJsonObject

    /**
     * Clicks the parent of the visible title text, which is the tab itself, then idles so the
     * tab's page can attach.
     */
    private fun tab(title: String) {
        (texts().first { it.isShown && it.text.toString() == title }.parent as View).performClick()
        idle()
    }

    /** The list row that shows the text. */
    private fun row(text: String): View {
        // Finds the first visible text view whose whole text equals the given text.
        var view: View = texts().first { it.isShown && it.text.toString() == text }
        // Climbs from the text up to the child of a RecyclerView. For text outside any list the
        // climb reaches the window root, whose parent is not a View, and the cast throws.
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Reads every pixel as an ARGB int with a row stride equal to the width, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // PURE_BARCODE tells the reader the image holds only the code; decode throws if no QR code
        // is found.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(com.google.zxing.DecodeHintType.PURE_BARCODE to true)).text
    }

    /**
     * Runs main-looper tasks that fall due within the next 50 ms of virtual time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Each poll idles first, so posted callbacks and stub replies run before the condition is
     * evaluated.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = StubBackend.waitFor(what) { idle(); condition() }

    /** Every window's views: activities, dialogs and dialog fragments. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        // Reads WindowManagerGlobal's private root-view list by reflection; the ArrayList copy is
        // a snapshot, so windows opened while a caller walks it do not change it.
        return ArrayList(field.get(global.getMethod("getInstance").invoke(null)) as List<View>)
    }

    /**
     * Depth-first: a group comes before its children, and every descendant is included whether
     * shown or not.
     */
    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    private fun texts() = roots().flatMap { all(it) }.filterIsInstance<TextView>()

    /**
     * A substring match on any visible text view, so a row holding extra text around the given
     * text still counts.
     */
    private fun shown(text: String) = texts().any { it.isShown && it.text.toString().contains(text) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> views(id: Int): List<T> = roots().flatMap { all(it) }.filter { it.id == id } as List<T>
}
