package com.dranorix.lib_media.vod.bean

/**
 * 点播视频的播放信息 (VodInfoService.getPlayInfo): the streams it can be played in.
 */
data class VideoBaseInfoBean(
    var videoSharpnessList: List<VideoSharpnessBean>? = null
)
