package com.lorrovia.live.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.pay.bridge.WxRespHandler
import app.share.wx.api.ServiceStatus

/**
 * The screen WeChat opens in this package with its answer (login, share); the answer goes to
 * WxRespHandler, which posts it on EventBus, and the screen closes.
 */
open class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceStatus.getInstance().api.handleIntent(intent, WxRespHandler())
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        ServiceStatus.getInstance().api.handleIntent(intent, WxRespHandler())
        finish()
    }
}
