package com.lorrovia.cloud.main.bean

/**
 * Wraps a single url string, empty by default.
 */
data class LiveNotifyQrCodeBean(
    val url: String = ""
)
