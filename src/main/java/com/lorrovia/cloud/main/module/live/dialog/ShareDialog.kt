/*
 * A bottom sheet with two share buttons and a cancel button. setShareInfo stores the share data
 * and starts loading its cover picture in the background. The picture is used as the thumbnail
 * only if it has loaded before a button is tapped; otherwise null is passed. With share data
 * present, a tap shares the web page through WxShareHelper; every tap ends by cancelling the
 * dialog.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.callback.ImageCallback
import app.util.ImageUtil
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.share.wx.message.WxShareHelper
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.module_service.dialog.BottomDialog

class ShareDialog(activity: Activity, bean: LiveDetailBean) : BottomDialog(activity) {
    private var bitmap: Bitmap? = null
    private var shareInfo: ShareInfoBean? = null

    fun setShareInfo(info: ShareInfoBean?) {
        shareInfo = info
        info?.let {
            // Load errors are ignored, so bitmap keeps its earlier value, which may be the cover
            // from a previous call or null.
            ImageUtil.loadBitmap(context, it.coverPic, 50, object : ImageCallback<Bitmap>() {
                override fun onSuccess(bmp: Bitmap?) {
                    bitmap = bmp
                }

                override fun onError(errorMsg: String?) {}
            })
        }
    }

    private var callback: ShareCallback? = null
    private fun onCloseClick(view: View) {
        cancel()
    }

    private fun onOptionOneClick(view: View) {
        // apply returns shareInfo itself, so the elvis branch runs only when shareInfo is null.
        // The timeline button passes 1 here and the session button passes 0.
        shareInfo?.apply {
            WxShareHelper.shareWebpage(link, title, descSimple, bitmap, 1)
        } ?: callback?.onOptionTwo()
        cancel()
    }

    private fun onOptionTwoClick(view: View) {
        shareInfo?.apply {
            WxShareHelper.shareWebpage(link, title, descSimple, bitmap, 0)
        } ?: callback?.onOptionOne()
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.dialogShare)
        findViewById<TextView>(ViewIds.tvCancel).setOnClickListener(::onCloseClick)
        // The safe calls tolerate a layout that lacks these two views, leaving only cancel wired.
        findViewById<TextView>(ViewIds.tvShareTimeline)?.setOnClickListener(::onOptionOneClick)
        findViewById<TextView>(ViewIds.tvShareSession)?.setOnClickListener(::onOptionTwoClick)
    }

    interface ShareCallback {
        fun onOptionOne()
        fun onOptionTwo()
    }
}
