/*
 * Shows a QR code for a live notification URL and lets the user save it to the gallery.
 * createQrCode must be called before the dialog is first shown, because onCreate puts qrBitmap
 * into the image view only once and the save button writes that same bitmap. Saving asks for
 * write-storage permission, writes a timestamp-named JPEG file to the cache directory, then passes
 * it to the gallery. A denial shows an explanation whose confirm button asks again. The bitmap is
 * recycled when the window detaches.
 */
package com.lorrovia.cloud.main.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import app.qrcode.QrCodeUtils
import app.resource.ColorRes
import app.resource.ResourceIdSingle
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ResourceIdsTertiary
import app.resource.ViewIds
import app.storage.FileStorage
import app.util.DensityUtils
import app.util.ImageUtil
import app.util.ToastUtils
import com.lorrovia.cloud.main.bean.LiveNotifyQrCodeBean
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class QrCodeDialog(val activity: Activity):Dialog(activity,ResourceIdsTertiary.dialog_style) {

    /**
     * Built by createQrCode, shown by onCreate, saved by the permission callback and recycled on
     * detach.
     */
    private var qrBitmap: Bitmap? = null

    fun createQrCode(qrCodeData: LiveNotifyQrCodeBean) {
        val logo = BitmapFactory.decodeResource(activity.resources, ResourceIdSingle.qrcode_logo)
        // the QR code takes three quarters of the screen width
        val with = (DensityUtils.getScreenWidth(activity) * 0.75).toInt()
        qrBitmap = QrCodeUtils.createQrCode(qrCodeData.url, with, with, logo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.dialog_live_qrcode)
        setCanceledOnTouchOutside(true)
        val text = SpannableStringBuilder(DensityUtils.getString(ResourceIdsSecondary.live_qrcode_tip))
        // Colours characters 3 to 6 of the tip, four in all; the tip string must be at least seven
        // characters long or setSpan throws.
        text.setSpan(ForegroundColorSpan(DensityUtils.getColor(ColorRes.highlight)),3,7,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(ViewIds.tvTip).text = text
        findViewById<View>(ViewIds.ivClose).setOnClickListener {
            cancel()
        }
        findViewById<ImageView>(ViewIds.ivQrCode).setImageBitmap(qrBitmap)
        findViewById<TextView>(ViewIds.tvSubmit).setOnClickListener {
            requestStoragePermission()
        }
    }

    private fun requestStoragePermission(){
        val call = XXPermissions.with(activity)
        call.permission(Permission.WRITE_EXTERNAL_STORAGE)
        // A denial loops back: confirming the explanation dialog calls this method again, with no
        // limit on retries.
        call.request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                super.onDenied(permissions, never)
                val text = DensityUtils.getString(ResourceIdsSecondary.main_alert_live_qrcode_permission)
            DialogHelper.showConfirmDialog(activity, "", text) {
                requestStoragePermission()
            }
            }
            override fun onGranted(granted: MutableList<String>?, all: Boolean) {
                // The millisecond timestamp names the file, so each save writes a new file rather
                // than replacing an earlier one.
                val file = File(FileStorage.getCacheDirectory(), "${System.currentTimeMillis()}.jpeg")
                ImageUtil.saveBitmap(file, qrBitmap!!)
                ImageUtil.saveImageToGallery(activity, file)
                ToastUtils.show(DensityUtils.getString(ResourceIdsSecondary.saveSuccessTip))
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        qrBitmap?.recycle()
    }
}
