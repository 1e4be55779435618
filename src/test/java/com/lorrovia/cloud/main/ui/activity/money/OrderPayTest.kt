/*
 * Robolectric tests of the my-orders screen and of paying a pending course order, driven against
 * StubBackend. setUp logs in before each test. order() then buys a course through the stub's HTTP
 * call, keeps the returned order number in no and builds CourseOrderActivity into orders, so it
 * must run before firstRow, status or payScreen. firstRow switches the view pager to a status tab
 * and waits until that tab's list holds rows; payScreen clicks the pending tab's first row action
 * and builds the pay activity from the intent that click started. status reads the order back from
 * the stub's detail endpoint, so each test checks what the backend holds as well as what the
 * screen shows.
 */
package com.lorrovia.cloud.main.ui.activity.money

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorrovia.cloud.main.R
import com.lorrovia.live.StubBackend
import com.lorrovia.cloud.main.ui.adapter.MyFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** My orders (five status tabs) and paying a pending order, against the stub; WeChat Pay and Alipay answer unpaid unless the test plays them. */
@RunWith(RobolectricTestRunner::class)
class OrderPayTest {
    /**
     * Order number taken from the buy reply; set by order() and read by status() and by the row
     * checks.
     */
    private lateinit var no: String
    private lateinit var orders: CourseOrderActivity

    @Before
    fun setUp() {
        // Every test in this class runs as this logged-in user, so the buy and detail calls below
        // act on this user's orders.
        StubBackend.logIn("13900000000")
    }

    /** Orders course 3 and opens my orders. */
    private fun order(course: String = "3") {
        // The regex captures the word characters of the first order_no field in the raw JSON
        // reply; !! fails the test at once if the reply has none.
        no = Regex("\"order_no\":\"(\\w+)\"").find(StubBackend.http("POST", "api/v1/user/course/buy/$course", null))!!.groupValues[1]
        // setup() runs create, start and resume, so the tab pages exist before firstRow looks them
        // up.
        orders = Robolectric.buildActivity(CourseOrderActivity::class.java).setup().get()
    }

    /** The first row of a status tab (0 all, 1 pending, 2 paid, 3 cancelled, 4 refunded), once it loaded. */
    private fun firstRow(tab: Int): View {
        val pager = orders.findViewById<ViewPager>(R.id.viewPager)
        // The tab is selected before its page is fetched, so requireView below has a view to
        // return.
        pager.currentItem = tab
        val page = (pager.adapter as MyFragmentAdapter).getItem(tab)
        val list = page.requireView().findViewById<RecyclerView>(R.id.orderRecyclerView)
        // Polls until the list's adapter reports at least one item; a null adapter counts as zero
        // and keeps the wait going.
        StubBackend.waitFor("tab $tab") { (list.adapter?.itemCount ?: 0) > 0 }
        // getChildAt(0) only returns rows that exist as child views, hence the layOut call on the
        // list first.
        StubBackend.layOut(list)
        return list.getChildAt(0)
    }

    private fun orderNoOf(row: View) = row.findViewById<TextView>(R.id.tvOrderNo).text.toString()

    /**
     * Reads the status field of this order's detail reply, e.g. pending after a failed payment or
     * cancel after cancelling.
     */
    private fun status() = Regex("\"status\":\"(\\w+)\"").find(StubBackend.http("GET", "api/v1/user/order/$no/detail", null))!!.groupValues[1]

    private fun payScreen(): ActivityController<PayConfirmActivity> {
        val row = firstRow(1)
        // The new order must be the first row of the pending tab; contains lets the row show more
        // than the bare number.
        assertTrue(orderNoOf(row).contains(no))
        row.findViewById<TextView>(R.id.tvAction).performClick()
        val started = shadowOf(orders).nextStartedActivityForResult
        // The action click must start an activity for result with request code 32; that started
        // intent then builds the pay screen.
        assertEquals(32, started.requestCode)
        return Robolectric.buildActivity(PayConfirmActivity::class.java, started.intent).setup()
    }

    @Test
    fun payingEndsUnpaidAndBackingOutIsNoPurchase() {
        order()
        val pay = payScreen().get()
        pay.findViewById<TextView>(R.id.tvPay).performClick() // WeChat is not installed here: no answer comes
        val ways = pay.findViewById<RecyclerView>(R.id.rvPayWay)
        StubBackend.layOut(ways)
        // The second pay-way row switches the method before the next pay click.
        ways.getChildAt(1).performClick()
        pay.findViewById<TextView>(R.id.tvPay).performClick() // Alipay answers unpaid
        StubBackend.waitFor("pay failed") { ShadowToast.getTextOfLatestToast() == pay.getString(R.string.main_pay_fail) }
        // A failed payment leaves the order pending at the stub.
        assertEquals("pending", status())
        pay.onBackPressed()
        // The default of true means the check passes only when the screen set order_info to false
        // on backing out.
        assertFalse(shadowOf(pay).resultIntent.getBooleanExtra("order_info", true))
    }

    @Test
    fun cancelThenDeleteChangeTheOrders() {
        order()
        val row = firstRow(1)
        assertTrue(orderNoOf(row).contains(no))
        row.findViewById<TextView>(R.id.tvCancel).performClick()
        val closed = orders.getString(R.string.main_order_action_closed)
        // firstRow(1) is looked up again on each poll, so the check sees the current first row and
        // its action text changing to the closed label.
        StubBackend.waitFor("cancelled") { firstRow(1).findViewById<TextView>(R.id.tvAction).text == closed }
        assertEquals("cancel", status())
        // The closed order's action is clicked again; the wait then ends once the stub's detail
        // reply for this order carries its not-found message.
        firstRow(1).findViewById<TextView>(R.id.tvAction).performClick()
        StubBackend.waitFor("deleted") { StubBackend.http("GET", "api/v1/user/order/$no/detail", null).contains("订单不存在") }
    }
}
