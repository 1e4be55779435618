/*
 * Shows a shareable poster for the subject passed in the intent. The poster has a QR code for the
 * subject's share link, a poster image and description, and the signed-in user's avatar. The share
 * button opens a three-option dialog. Two options render the poster layout to a bitmap and hand it
 * to WxShareHelper with different scene codes. The third saves the poster to the gallery, which a
 * long press on the poster also does. All coroutines run in one MainScope, which onDestroy
 * cancels.
 */
package com.lorrovia.cloud.main.ui.subject

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrovia.cloud.main.R
import app.qrcode.QrCodeUtils
import app.session.SessionManager
import app.share.wx.message.WxShareHelper
import app.storage.FileStorage
import app.util.ImageUtil
import app.util.ToastUtils
import app.util.DensityUtils
import com.lorrovia.cloud.main.module.live.dialog.OptionsDialog
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity2
import com.dranorix.lib.view.custom.RoundedImageView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

class PostCardActivity : BaseModuleActivity2() {
    /**
     * Read once on first use. The !! throws if the activity was started without the "KEY_DATA"
     * extra, so launch it through createIntent.
     */
    private val friendDataLazy by lazy { intent.getParcelableExtra<SubjectDetailBean>("KEY_DATA")!! }
    /**
     * MainScope dispatches on the main thread, so code in these coroutines may touch views
     * directly.
     */
    private val scope = MainScope()

    companion object IntentFactory {
        fun createIntent(liveDetailBean: SubjectDetailBean): Intent = Intent(DensityUtils.getContext(), PostCardActivity::class.java)
            .putExtra("KEY_DATA", liveDetailBean)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onShareClicked(view: View) {
        showShareDialog(view)
    }

    private fun onPosterLongClicked(view: View): Boolean {
        saveToLocal()
        // Returning true consumes the long press.
        return true
    }

    private fun saveToLocal() {
        // Saving happens only in onGranted; a denial shows a toast and writes nothing.
        XXPermissions.with(this)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    scope.launch {
                        showLoading3()
                        // async inherits the scope's main dispatcher, so the poster is rendered
                        // and written to a cache file first, and the loading indicator stays up
                        // until the gallery copy is done.
                        val file = async { createPosterFile() }
                        ImageUtil.saveImageToGallery(DensityUtils.getContext(), file.await())
                        dismissLoading()
                        ToastUtils.showToast(getString(R.string.save_image_success))
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    // never is true when the user has refused permanently, so the message points
                    // to system settings instead of asking again.
                    if (never) {
                        ToastUtils.showToast("权限被拒绝，请到系统设置页面允许权限")
                    } else {
                        ToastUtils.showToast("请允许存储权限来保存图片到相册")
                    }
                }
            })
    }

    @Keep
    private fun showShareDialog(view: View) {
        val dialog = OptionsDialog(this)
        dialog.setListener(object : OptionsDialog.OptionsListener {
            override fun onOptionA() {
                scope.launch {
                    // The bitmap is taken at tap time, so it shows whatever the views hold then,
                    // placeholders included.
                    val bigM = ImageUtil.view2Bitmap(findViewById<ConstraintLayout>(R.id.clPostcard))
                    // scene 0: chat session
                    WxShareHelper.shareImage(bigM, 0)
                }
            }

            override fun onOptionB() {
                scope.launch {
                    val bigM = ImageUtil.view2Bitmap(findViewById<ConstraintLayout>(R.id.clPostcard))
                    // scene 1: moments timeline
                    WxShareHelper.shareImage(bigM, 1)
                }
            }

            override fun onOptionC() {
                saveToLocal()
            }

        })
        dialog.show()
    }


    private fun createPosterFile(): File {
        val parent = FileStorage.getCacheDirectory()
        // The name comes from the current millisecond, so saves in different milliseconds get
        // separate files.
        val file = File(parent, "${System.currentTimeMillis()}.jpeg")
        val bigM = ImageUtil.view2Bitmap(findViewById<ConstraintLayout>(R.id.clPostcard))
        ImageUtil.saveBitmap(file, bigM)
        return file
    }


    private fun buildShareUrl(): String {
        // With subject id 42 and signed-in user 7, the result ends in /detail/42?share_user_id=7.
        // With no session the query part is left off.
        var baseUrl = "https://m.portal.example/subject/detail/${getSubjectDetail().id}"
        val userInfo = SessionManager.getUserInfo()
        if(userInfo != null) {
            baseUrl = "$baseUrl?share_user_id=${userInfo.id}"
        }
        return baseUrl
    }

    private fun getSubjectDetail(): SubjectDetailBean {
        return friendDataLazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_card)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this::onBackClicked)
        findViewById<TextView>(R.id.tvShare).setOnClickListener(this::onShareClicked)
        // Build the share QR code in the background and show it when ready
        scope.launch {
            val qrCodeDeferred = async {
                // Width and height are both 85 dp converted to pixels. The async block also runs
                // on the main dispatcher, so the await only orders QR creation before display.
                val d2P = DensityUtils.dpToPx(85f)
                QrCodeUtils.createQrCode(buildShareUrl(), d2P, d2P, null)
            }
            val findViewById = findViewById<ImageView>(R.id.ivQrCode)
            findViewById.setImageBitmap(qrCodeDeferred.await())
        }
        // Without fissionData, the poster picture and description keep their layout defaults.
        getSubjectDetail().fissionData?.let {
            ImageUtil.loadUrlWithPlaceholder(
                findViewById<ImageView>(R.id.ivPosterPic),
                it.sharePic,
                R.drawable.placeholder
            )
            findViewById<TextView>(R.id.tvShareDesc).text = it.shareDesc
        }
        SessionManager.getUserInfo()?.let {
            ImageUtil.loadUrlWithPlaceholder(
                findViewById<RoundedImageView>(R.id.ivAvatar),
                it.avatar,
                R.mipmap.ic_default_avatar2
            )
        }
        findViewById<ConstraintLayout>(R.id.clPostcard).setOnLongClickListener(this::onPosterLongClicked)
    }

    override fun onDestroy() {
        // Cancelling first stops unfinished QR, share or save coroutines before the activity is
        // torn down.
        scope.cancel()
        super.onDestroy()
    }
}
