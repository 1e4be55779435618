/*
 * Shows a shareable poster for the LiveDetailBean passed in the intent: a QR code for the live
 * page link, the share picture and text, and the signed-in user's avatar. Tapping the publish
 * button opens OptionsDialog. Its first two options capture the poster container as a bitmap and
 * hand it to WxShareHelper. The third option, like a long press on the poster, saves the poster to
 * the gallery after storage permission is granted. All coroutine work runs in one MainScope that
 * onDestroy cancels. Callers should start the screen through createIntent, since liveDetail
 * force-unwraps the extra.
 */
package com.lorrovia.cloud.main.module.live.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import app.storage.FileStorage
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.module.live.dialog.OptionsDialog
import app.session.SessionManager
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity2
import app.util.ImageUtil
import app.util.ToastUtils
import app.util.DensityUtils
import com.dranorix.lib.view.custom.RoundedImageView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.qrcode.QrCodeUtils
import app.share.wx.message.WxShareHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

class PostCardActivity : BaseModuleActivity2() {

    companion object {
        /**
         * Stores the bean under KEY_DATA, the same key liveDetail reads back with
         * getParcelableExtra.
         */
        fun createIntent(liveDetailBean: LiveDetailBean): Intent {
            return Intent(DensityUtils.getContext(), PostCardActivity::class.java).apply {
                putExtra("KEY_DATA", liveDetailBean)
            }
        }
    }

    /**
     * Runs on the main dispatcher and is cancelled in onDestroy, so pending QR, share and save
     * jobs stop with the screen.
     */
    private val scope = MainScope()

    /**
     * Asks for storage permission on every call. Once it is granted, the poster is rendered to a
     * JPEG in the cache folder and then copied into the gallery, with a loading indicator shown in
     * between.
     */
    private fun saveToLocal() {
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                scope.launch {
                    showLoading3()
                    // This async runs in the same main-dispatcher scope, so the view capture still
                    // happens on the main thread. The gallery copy waits on the file it produces.
                    val file = async { saveViewAsJpeg() }
                    ImageUtil.saveImageToGallery(DensityUtils.getContext(), file.await())
                    dismissLoading()
                    ToastUtils.show(getString(R.string.save_success))
                }
            }

            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                super.onDenied(permissions, never)
                // When never is true, the toast sends the user to system settings rather than
                // asking again.
                if (never) {
                    ToastUtils.show("权限被拒绝，请到系统设置页面允许权限")
                } else {
                    ToastUtils.show("请允许存储权限来保存图片到相册")
                }
            }
        })
    }

    @Keep
    private fun showShareDialog(view: View) {
        // Options A and B capture the same poster container and pass WxShareHelper scene values 0
        // and 1. Option C reuses the long-press save path.
        OptionsDialog(this).apply {
            setListener(object : OptionsDialog.OptionsListener {
                override fun onOptionA() {
                    scope.launch {
                        val bitmap = ImageUtil.viewToBitmap(this@PostCardActivity.findViewById<ConstraintLayout>(R.id.fissionContainerView))
                        WxShareHelper.shareImage(bitmap, 0)
                    }
                }

                override fun onOptionB() {
                    scope.launch {
                        val bitmap = ImageUtil.viewToBitmap(this@PostCardActivity.findViewById<ConstraintLayout>(R.id.fissionContainerView))
                        WxShareHelper.shareImage(bitmap, 1)
                    }
                }

                override fun onOptionC() {
                    saveToLocal()
                }
            })
        }.show()
    }


    private suspend fun saveViewAsJpeg(): File {
        // Naming the file after the current milliseconds gives each save its own cache file
        // instead of overwriting the last one.
        val jpegFile = File(FileStorage.getCacheDirectory(), "${System.currentTimeMillis()}.jpeg")
        val bitmap = ImageUtil.viewToBitmap(findViewById<ConstraintLayout>(R.id.fissionContainerView))
        ImageUtil.saveBitmap(jpegFile, bitmap)
        return jpegFile
    }

    /**
     * Adds the signed-in user's id as share_user_id. For live id 42 and user id 7, the result ends
     * in /live/detail/42?share_user_id=7. With no session, it ends at /live/detail/42.
     */
    private fun buildShareUrl(): String {
        val baseUrl = "https://m.app.example/live/detail/${liveDetail.id}"
        val userInfo = SessionManager.getUserInfo()
        return if (userInfo != null) {
            "$baseUrl?share_user_id=${userInfo.id}"
        } else {
            baseUrl
        }
    }

    /**
     * Lazy, so the intent is read on first use. It throws if the activity was started without
     * KEY_DATA.
     */
    private val liveDetail by lazy {
        intent.getParcelableExtra<LiveDetailBean>("KEY_DATA")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_card)
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.publishButton).setOnClickListener {
            showShareDialog(it)
        }

        scope.launch {
            // Builds an 85dp-square QR code from the share URL, then sets it on imageQRCodeView
            // once awaited.
            val deferred = async {
                val size = DensityUtils.dp2px(85f)
                QrCodeUtils.createQrCode(buildShareUrl(), size, size, null)
            }

            val imageQRCodeView = findViewById<ImageView>(R.id.imageQRCodeView)
            imageQRCodeView.setImageBitmap(deferred.await())
        }

        // Without fissionData, the share picture and text keep their layout defaults.
        liveDetail.fissionData?.let {
            ImageUtil.loadUrlWithPlaceholder(
                findViewById<ImageView>(R.id.imageUroView),
                it.sharePic,
                R.drawable.placeholder_share
            )
            findViewById<TextView>(R.id.textNickView).text = it.shareDesc
        }

        SessionManager.getUserInfo()?.let {
            findViewById<RoundedImageView>(R.id.imageCoverView).let { imageView ->
                ImageUtil.loadUrlWithPlaceholder(
                    imageView, it.avatar,
                    R.mipmap.avatar_default
                )
            }
        }


        // Returning true consumes the long press, so no click handling follows it.
        findViewById<ConstraintLayout>(R.id.fissionContainerView).setOnLongClickListener {
            saveToLocal()
            return@setOnLongClickListener true
        }


    }

    override fun onDestroy() {
        // Cancels the scope before super so coroutines don't touch views after destruction.
        scope.cancel()
        super.onDestroy()
    }

}
