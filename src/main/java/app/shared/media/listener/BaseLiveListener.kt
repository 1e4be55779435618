package app.shared.media.listener

import app.common.media.listener.PlaybackCallback

/**
 * A PlaybackCallback whose screen hooks do nothing until a live screen overrides them.
 */
open class BaseLiveListener : PlaybackCallback {
    open fun showLoading2(show: Boolean) {}

    open fun showRefresh(show: Boolean) {}

    open fun showToast2(msg: String) {}

    open fun showErrorView(isNetError: Boolean) {}

    open fun onRetry() {}

    open fun onRefresh() {}
}
