package com.lorrovia.live.wxapi

/**
 * The screen WeChat opens in this package with a payment's answer; handled like WXEntryActivity.
 */
class WXPayEntryActivity : WXEntryActivity()
