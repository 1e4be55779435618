/*
 * Receives socket event data for the event names listed by getTags.
 */
package com.lorrovia.cloud.main.ui.live

interface LiveMessageReceiver {
    fun dispatch(data: Any, tag:String)
    fun getTags():List<String>
}
