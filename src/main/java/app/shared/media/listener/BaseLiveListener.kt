package app.shared.media.listener

import app.common.media.listener.PlaybackCallback

/**
 * A PlaybackCallback whose screen hooks do nothing until a live screen overrides them: danmaku
 * on/off, lock, a message typed in full screen and the landscape switch each call one of them.
 */
open class BaseLiveListener : PlaybackCallback {
    open fun showLoading2(show: Boolean) {}

    open fun showRefresh(show: Boolean) {}

    open fun showToast2(msg: String) {}

    open fun showErrorView(isNetError: Boolean) {}

    open fun onRetry() {}

    open fun onRefresh() {}

    override fun onBarrageChanged(enable: Boolean) = showLoading2(enable)

    override fun onLockChanged(locked: Boolean) = showRefresh(locked)

    override fun onMessageSubmitted(message: String) = showToast2(message)

    override fun onLandscapeChanged(landscape: Boolean) = showErrorView(landscape)
}
