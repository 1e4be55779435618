/*
 * Shows a share sheet that sends the subject's link, title and short description to a WeChat chat
 * or to Moments. newInstance stores the share info as a fragment argument. onCreate then starts
 * loading the cover thumbnail into mShareBitmap. Each share button reads both values when tapped
 * and then closes the sheet.
 */
package com.lorrovia.cloud.main.ui.subject

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.callback.ImageCallback
import app.util.ImageUtil
import app.resource.ResourceIdsPrimary
import app.share.wx.message.WxShareHelper
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.main.databinding.DialogSubjectShareBinding
import com.lorrovia.cloud.module_service.ext.fragmentArgumentDelegate
import com.lorrovia.cloud.module_service.ext.fragmentViewBinding
import com.lorrovia.cloud.module_service.ext.setDialogHeight
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class SubjectShareDialog : DialogFragment() {

    private val binding by fragmentViewBinding(DialogSubjectShareBinding::class.java)

    private var mShareInfo by fragmentArgumentDelegate<ShareInfoBean>()

    /**
     * Stays null until the cover load succeeds, and stays null after a failed load. A share tapped
     * in that time goes out without a thumbnail.
     */
    private var mShareBitmap: Bitmap? = null

    companion object {

        fun newInstance(
            fm: FragmentManager, bean: ShareInfoBean
        ): SubjectShareDialog {
            // The argument is stored before show, so it is in place when onCreate reads it to
            // start the cover load.
            return SubjectShareDialog().also {
                it.mShareInfo = bean
                it.show(fm, SubjectShareDialog::class.java.name)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
        setDialogHeight(-2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting here, before the view exists, lets the thumbnail load run while the sheet is
        // being laid out.
        setShareData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ResourceIdsPrimary.dialogSubjectShare, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setSingleOnClickListener {
            dismiss()
        }
        binding.tvMoment.setSingleOnClickListener {
            WxShareHelper.shareWebpage(
                mShareInfo.link,
                mShareInfo.title,
                mShareInfo.descSimple,
                mShareBitmap,
                SendMessageToWX.Req.WXSceneTimeline
            )
            dismiss()
        }
        binding.tvWechat.setSingleOnClickListener {
            WxShareHelper.shareWebpage(
                mShareInfo.link,
                mShareInfo.title,
                mShareInfo.descSimple,
                mShareBitmap,
                SendMessageToWX.Req.WXSceneSession
            )
            dismiss()
        }
    }

    fun setShareData() {
        // requireContext throws if the dialog is not attached. onCreate runs after attach, so the
        // call made from there has a context.
        ImageUtil.loadBitmap(requireContext(), mShareInfo.coverPic, 50,
            object : ImageCallback<Bitmap>() {
                override fun onSuccess(bitmap: Bitmap) {
                    mShareBitmap = bitmap
                }

                override fun onError(message: String?) {
                }

            })
    }

}
