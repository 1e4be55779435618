/*
 * A Runnable, posted by showPlayTime, that hides the last-watched banner when its delay ends.
 */
package com.lorrovia.cloud.main.ui.activity.course

class HidePlayTimeTask(private val activity: CourseDetailActivity) : Runnable {

    override fun run() {
        CourseDetailActivity.hidePlayTimeOf(activity)
    }
}
