package app.lib.media.listener

/**
 * 播放失败: networkError is true when the network dropped, false when the video itself failed.
 */
interface PlayErrorListener {
    fun onPlayError(networkError: Boolean)
}
