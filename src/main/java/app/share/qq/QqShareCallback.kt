/*
 * Adapts Tencent's IUiListener to share-specific callbacks: completion drops the response, and a
 * UiError is split into its detail and code.
 */
package app.share.qq

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

interface QqShareCallback : IUiListener {
    /**
     * 分享失败。
     */
    fun onShareError(errorDetail: String, errorCode: Int)

    /**
     * 分享成功
     */
    fun onComplete()

    override fun onComplete(response: Any?) {
        onComplete()
    }

    override fun onError(p0: UiError) {
        onShareError(p0.errorDetail, p0.errorCode)
    }
}
