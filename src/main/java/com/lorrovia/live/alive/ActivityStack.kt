/*
 * Holds a shared list of registered activities so callers can finish every instance of one class
 * by its name.
 */
package com.lorrovia.live.alive

import android.app.Activity

/**
 * 界面管理类
 */
object ActivityStack {
    private val activities = ArrayList<Activity>()
    fun register(activity: Activity) {
        activities.add(activity)
    }

    fun unregister(activity: Activity) {
        activities.remove(activity)
    }

    fun finishByClassName(clazz: String) {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity.javaClass.name == clazz) {
                activity.finish()
                // Removing through the iterator avoids a concurrent modification error, and a
                // later unregister from onDestroy then finds nothing to remove.
                iterator.remove()
            }
        }
    }
}
