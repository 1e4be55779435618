package app.lib.media.listener

/**
 * Told of the player controller's full-screen switch: networkError is true when it enters
 * landscape, false when it leaves (VodPlayerContract shows these as showNetworkError/showEmpty).
 */
interface PlayErrorListener {
    fun onPlayError(networkError: Boolean)
}
