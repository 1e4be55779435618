/*
 * A near-invisible activity shown while the screen is off. onCreate shrinks its window to a
 * transparent 1x1 pixel at the top-left, registers with ActivityStack so AliveService can close
 * it, and starts a repeating Handler post that onDestroy cancels.
 */
package com.lorrovia.live.alive

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import com.lorrovia.live.R

class EmptyActivity : Activity() {

    private lateinit var handler: Handler

    /**
     * Reposts itself every 2000 ms on the current looper and does no other work, so handler must
     * be assigned before the first call.
     */
    fun scheduleKeepAlive() {
        handler.postDelayed({
            scheduleKeepAlive()
        }, 2 * 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_emtry)
        // 1x1 像素的透明窗口
        val window = this.window
        window.setGravity(Gravity.START or Gravity.TOP)
        val params = window.attributes
        params.width = 1
        params.height = 1
        params.x = 0
        params.y = 0
        params.alpha = 0.0f
        window.attributes = params
        ActivityStack.register(this)

        handler = Handler()
        scheduleKeepAlive()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        ActivityStack.unregister(this)
        super.onDestroy()
    }
}
