/*
 * A started service that listens for screen-off and screen-on broadcasts. On screen off it
 * launches EmptyActivity in a new task, and on screen on it asks ActivityStack to finish every
 * registered EmptyActivity. The receiver is created once per service instance and is unregistered
 * in onDestroy. It returns START_STICKY so the system may recreate the service after killing it.
 */
package com.lorrovia.live.alive

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

/**
 * 常驻监听类
 */
class AliveService : Service() {


    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    private var receiver: BroadcastReceiver? = null

    override fun onDestroy() {
        // The guard is needed because onDestroy can run without onStartCommand ever having created
        // the receiver.
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (receiver == null) {
            // 熄屏时启动 EmptyActivity，亮屏时关闭
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    when (intent.action) {
                        Intent.ACTION_SCREEN_OFF -> {
                            if (context != null) {
                                val intent = Intent(context, EmptyActivity::class.java)
                                // NEW_TASK is required because this context is the service, not an
                                // activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            }
                        }

                        Intent.ACTION_SCREEN_ON -> {
                            ActivityStack.finishByClassName(EmptyActivity::class.java.name)
                        }
                    }
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        registerReceiver(receiver, filter)

        return START_STICKY
    }
}
