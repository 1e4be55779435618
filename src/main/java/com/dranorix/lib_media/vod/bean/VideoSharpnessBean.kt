package com.dranorix.lib_media.vod.bean

/**
 * 一种清晰度: its display name and the stream URL.
 */
data class VideoSharpnessBean(
    var templateName: String = "",
    var url: String = ""
)
