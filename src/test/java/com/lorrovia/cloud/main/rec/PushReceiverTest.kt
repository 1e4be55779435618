/*
 * Sends notification-click intents straight to PushReceiver.onReceive and follows the activities
 * that result. The receiver starts HomeActivity, and HomeActivity then starts the screen named in
 * the JSON of the "value" extra. One test hands each intent to a running HomeActivity through
 * newIntent. The other builds HomeActivity from the receiver's intent, as on a cold start.
 */
package com.lorrovia.cloud.main.rec

import android.content.Intent
import com.lorrovia.cloud.main.module.live.activity.LiveDetail2Activity
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.cloud.main.ui.activity.course.CourseDetailActivity
import com.lorrovia.cloud.module_service.activity.WebActivity
import com.lorrovia.live.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A clicked push notification reaches HomeActivity, which opens the course or web page it names. */
@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {
    @Test
    fun pushOpensItsCourseOrWebPage() {
        // The backend is started so that the screens opened from HomeActivity can load.
        StubBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Clearing the pending intents first makes the intent returned at the end belong to this
        // push alone, not to an earlier push or to HomeActivity's own startup.
        fun push(content: String): Intent {
            shadowOf(home.get()).clearNextStartedActivities()
            PushReceiver().onReceive(app, Intent().putExtra("callback", "onNotificationClickedResult").putExtra("value", content))
            val toHome = shadowOf(app).nextStartedActivity
            assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
            // Delivering the intent through newIntent takes the path of an already running
            // HomeActivity.
            home.newIntent(toHome)
            return shadowOf(home.get()).nextStartedActivity
        }
        // A courseId payload must open the course detail and pass the id under KEY_ID. A url
        // payload must open WebActivity.
        val course = push("""{"courseId":"2"}""")
        assertEquals(CourseDetailActivity::class.java.name, course.component!!.className)
        assertEquals("2", course.getStringExtra("KEY_ID"))
        assertEquals(WebActivity::class.java.name, push("""{"url":"http://127.0.0.1/page"}""").component!!.className)
    }

    @Test
    fun pushOpensItsLiveOnAColdStart() {
        StubBackend.start()
        val app = RuntimeEnvironment.getApplication()
        PushReceiver().onReceive(app, Intent().putExtra("callback", "onNotificationClickedResult").putExtra("value", """{"videoId":"2"}"""))
        // Building HomeActivity from the receiver's own intent lets its first start, not a new
        // intent, open the live.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val live = shadowOf(home.get()).nextStartedActivity
        // The safe calls let a missing start fail this assertion with a null, not with an
        // exception.
        assertEquals(LiveDetail2Activity::class.java.name, live?.component?.className)
        assertEquals("2", live!!.getStringExtra("KEY_ID"))
    }
}
