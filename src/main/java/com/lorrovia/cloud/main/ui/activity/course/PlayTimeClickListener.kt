/*
 * Continue-button handler: it hides the banner, clears every callback pending on the main handler,
 * then seeks the player to the saved time.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.view.View

class PlayTimeClickListener(private val activity: CourseDetailActivity, private val time: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        CourseDetailActivity.hidePlayTimeOf(activity)
        CourseDetailActivity.getMainHandler(activity).removeCallbacksAndMessages(null)
        CourseDetailActivity.getPlayer(activity)?.seekTo(time)
    }
}
