/*
 * Shows a bottom sheet that shares a ShareInfoBean to WeChat friends, the WeChat timeline or QQ,
 * and falls back to ShareListener calls when no info is set. setShareInfo stores the info and
 * starts a background thumbnail load that fills shareBitmap. A WeChat tap made before that load
 * finishes shares whatever shareBitmap holds at that moment, which may be null. The cancel row and
 * the WeChat taps end with cancel(); a QQ tap does too, unless QQ is missing, in which case it
 * only shows a toast and the dialog stays open.
 */
package com.lorrovia.cloud.main.ui.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.callback.ImageCallback
import app.util.DensityUtils
import app.util.ImageUtil
import app.util.ToastUtils
import com.lorrovia.cloud.main.R
import app.share.qq.QqShareCallback
import app.share.qq.QqShareHelper
import app.share.wx.message.WxShareHelper
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.module_service.dialog.BottomDialog

class ShareDialog(private val activity: Activity) : BottomDialog(activity) {

    /**
     * These are called only while shareInfo is null; the QQ button falls back to onCopyLink.
     */
    interface ShareListener {
        fun onFriendShare()
        fun onTimelineShare()
        fun onCopyLink()
    }

    fun getHostActivity(): Activity {
        return activity
    }

    var listener: ShareDialog.ShareListener? = null

    private var shareInfo: ShareInfoBean? = null
    private var shareBitmap: Bitmap? = null

    /**
     * Passing null clears shareInfo and skips the load, but a bitmap from an earlier call stays in
     * shareBitmap.
     */
    fun setShareInfo(targetBean: ShareInfoBean?) {
        shareInfo = targetBean
        targetBean ?: return

        // Thumbnail for the WeChat share, loaded in the background
        // (Glide owns the bitmap and hands it out again from its cache: not the dialog's to recycle)
        ImageUtil.loadBitmap(context, targetBean.coverPic, 50, object :
            ImageCallback<Bitmap?>() {
            override fun onSuccess(item: Bitmap?) {
                shareBitmap = item
            }

            override fun onError(msg: String?) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        findViewById<View>(R.id.ll_cancel)?.setOnClickListener {
            cancel()
        }
        findViewById<TextView>(R.id.tv_timeline)?.setOnClickListener {
            // Copying the mutable property into a local lets the null check smart-cast it.
            val info = shareInfo
            if (info != null) {
                // The timeline button passes 1 here and the friend button passes 0; the calls
                // differ only in that argument.
                WxShareHelper.shareWebpage(info.link, info.title, info.descSimple, shareBitmap, 1)
            } else {
                listener?.onTimelineShare()
            }
            cancel()
        }
        findViewById<TextView>(R.id.tv_friend)?.setOnClickListener {
            val info = shareInfo
            if (info != null) {
                WxShareHelper.shareWebpage(info.link, info.title, info.descSimple, shareBitmap, 0)
            } else {
                listener?.onFriendShare()
            }
            cancel()
        }
        findViewById<TextView>(R.id.tv_qq)?.setOnClickListener {
            // This check runs before both branches, so even the onCopyLink fallback needs QQ
            // installed.
            if (!QqShareHelper.isQqInstalled(DensityUtils.getContext())) {
                ToastUtils.showToast(DensityUtils.getString(R.string.share_need_qq_client))
                return@setOnClickListener
            }
            val info = shareInfo
            if (info != null) {
                // QQ gets the cover URL rather than the loaded bitmap, plus the app name.
                QqShareHelper.shareToQq(
                    app.share.qq.ShareInfoBean(
                        info.title, info.descSimple, info.link, info.coverPic, DensityUtils.getString(
                            R.string.app_name
                        )
                    ), activity, object : QqShareCallback {
                        override fun onComplete() {

                        }

                        override fun onCancel() {

                        }

                        override fun onShareError(msg: String, action: Int) {
                        }
                    })
            } else {
                listener?.onCopyLink()
            }
            cancel()
        }
    }
}
