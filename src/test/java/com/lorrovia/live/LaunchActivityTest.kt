/*
 * A single Robolectric test covers two launches in order, so the consent given on the first launch
 * is what lets the second skip the dialog. The first LaunchActivity shows PrivacyAlertDialog once,
 * even after a trip to the background. Agreeing finishes it and starts HomeActivity. The test then
 * checks that the bottom navigation and the pager follow each other, and that back asks for
 * confirmation before leaving. The second launch goes straight to HomeActivity after a short wait.
 */
package com.lorrovia.live

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.live.dialog.PrivacyAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start, the privacy consent on the first start, HomeActivity with its four tabs. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @Before
    fun setUp() {
        // start() points the clients at the stub after this test's Application was created.
        StubBackend.start()
    }

    @Test
    fun firstStartAsksPrivacyConsentAndLaterStartsGoStraightHome() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val first = launch.get()
        // Runs the posted work that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        launch.pause().stop().restart().resume() // back from the background while it asks: still one dialog
        shadowOf(Looper.getMainLooper()).idle()
        // Counts the dialog fragments, so showing it again on resume would make this 2 and fail.
        assertEquals(1, first.supportFragmentManager.fragments.count { it is PrivacyAlertDialog })
        // The dialog is added under its class name as its tag; RunApp looks it up the same way.
        val dialog = first.supportFragmentManager
            .findFragmentByTag(PrivacyAlertDialog::class.java.name) as DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.agreeButton).performClick()
        // Agreeing finishes the launch screen.
        assertTrue(first.isFinishing)

        // Robolectric only records the intent, so HomeActivity is built from it below.
        val home = shadowOf(first).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val nav = homeActivity.findViewById<BottomNavigationView>(R.id.bottomNav)
        val pager = homeActivity.findViewById<ViewPager>(R.id.homeViewPager)
        assertEquals(4, nav.menu.size())
        // The bottom navigation and the pages stay in step both ways; back asks before leaving.
        nav.selectedItemId = R.id.navMine
        // navMine is the fourth menu item, which matches pager page 3.
        assertEquals(3, pager.currentItem)
        pager.currentItem = 1
        assertEquals(R.id.navLive, nav.selectedItemId)
        // The first back opens a confirmation dialog instead of finishing.
        homeActivity.onBackPressed()
        assertFalse(homeActivity.isFinishing)
        // tvSubmit confirms, and only then does the activity finish.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSubmit).performClick()
        assertTrue(homeActivity.isFinishing)

        val second = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Moves the paused clock on by 500 ms so the launch screen's delayed start of HomeActivity
        // runs. Without it, no started intent would be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The consent stored by the first launch's agree click keeps the dialog away.
        assertNull(second.supportFragmentManager.findFragmentByTag(PrivacyAlertDialog::class.java.name))
        assertEquals(HomeActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
    }
}
