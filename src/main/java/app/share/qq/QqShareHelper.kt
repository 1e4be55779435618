/*
 * Checks whether QQ is installed and sends share requests through the shared Tencent instance, so
 * QqSdk.init must have run first. A share packs the ShareInfoBean fields into the Bundle keys that
 * the QQ SDK reads, and the result arrives on the given QqShareCallback.
 */
package app.share.qq

import android.app.Activity
import android.content.Context
import android.os.Bundle

object QqShareHelper {
    fun isQqInstalled(context: Context): Boolean {
        return QqSdk.mTencent.isQQInstalled(context)
    }

    fun shareToQq(infoBean: ShareInfoBean, activity: Activity, listener: QqShareCallback) {
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", infoBean.shareTitle)// 标题
        params.putString("summary", infoBean.shareSummary) // 摘要
        params.putString("targetUrl", infoBean.url)// 内容地址
        params.putString("imageUrl", infoBean.imageUrl)// 网络图片地址
        params.putString("appName", infoBean.appName)// 应用名称
        QqSdk.mTencent.shareToQQ(activity, params, listener)
    }


}
