package com.lorrovia.live

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.live.dialog.PrivacyAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J1: the start, the privacy consent on the first start, HomeActivity with its four tabs. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @Before
    fun setUp() {
        StubBackend.start()
    }

    @Test
    fun firstStartAsksPrivacyConsentAndLaterStartsGoStraightHome() {
        val first = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = first.supportFragmentManager
            .findFragmentByTag(PrivacyAlertDialog::class.java.name) as DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.agreeButton).performClick()
        assertTrue(first.isFinishing)

        val home = shadowOf(first).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        assertEquals(4, homeActivity.findViewById<BottomNavigationView>(R.id.bottomNav).menu.size())

        val second = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(second.supportFragmentManager.findFragmentByTag(PrivacyAlertDialog::class.java.name))
        assertEquals(HomeActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
    }
}
