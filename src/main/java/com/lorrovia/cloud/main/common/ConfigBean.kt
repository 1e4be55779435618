/*
 * Holds the user's Wi-Fi-only play, Wi-Fi-only download and download-quality settings as mutable
 * fields.
 */
package com.lorrovia.cloud.main.common

data class ConfigBean(
    var isOnlyWifiPlay: Boolean,
    var isOnlyWifiDownload: Boolean, var downloadQuality: Int,
    // 下载清晰度[0:流畅; 1:标清; 2:高清]
)
