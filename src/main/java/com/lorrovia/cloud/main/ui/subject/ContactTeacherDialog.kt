/*
 * Shows a centered dialog with a QR code image loaded from the string passed to newInstance, set
 * on a rounded vertical gradient, plus an optional success label. newInstance puts in both
 * arguments that the dialog reads back in qrCode and onViewCreated. The window is made transparent
 * and wrap-sized, so only the rounded content is visible around the dialog.
 */
package com.lorrovia.cloud.main.ui.subject

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.util.DensityUtils
import app.util.ImageUtil
import com.lorrovia.cloud.main.databinding.DialogContactTeacherBinding
import com.lorrovia.cloud.module_service.ext.fragmentViewBinding
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

class ContactTeacherDialog : DialogFragment() {

    private val qrCode by lazy {
        // The non-null assertion throws if the dialog was created without the "KEY_DATA" argument,
        // which newInstance always supplies.
        requireArguments().getString("KEY_DATA")!!
    }
    private val binding by fragmentViewBinding(DialogContactTeacherBinding::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ResourceIdsPrimary.dialogContactTeacher,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivCancel.setSingleOnClickListener {
            this.dismiss()
        }

        // Vertical gradient between two fixed colours, with 5dp corners on all sides.
        binding.rootView.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor("#88B5ED"),
                Color.parseColor("#ADD6FF")
            )
        ).apply {
            cornerRadius = DensityUtils.dp(5f).toFloat()
        }
        // A missing flag defaults to false, which keeps the success label hidden.
        binding.tvGetSuccess.isVisible = requireArguments().getBoolean(KEY_GET_SUCCESS, false)

        buildQrCode(qrCode)

        dialog?.window?.apply {
            val layoutParams = attributes.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            // The transparent window background keeps the default dialog frame from showing around
            // the rounded gradient.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = layoutParams
        }
    }

    private fun buildQrCode(code: String) {
        // Shows the placeholder until the image for code loads. requireView works here because
        // this is only called from onViewCreated, after the view exists.
        ImageUtil.loadUrlWithPlaceholder(
            requireView().findViewById<ImageView>(ViewIds.ivQrCode),
            code,
            DrawableRes.qrPlaceholder
        )
    }

    companion object {
        private const val KEY_GET_SUCCESS = "getSuccess"

        /**
         * Builds the dialog with its arguments bundle; the same two keys are read back in qrCode
         * and onViewCreated.
         */
        fun newInstance(code: String, getSuccess: Boolean): ContactTeacherDialog {
            return ContactTeacherDialog().apply {
                arguments = Bundle().apply {
                    putString("KEY_DATA", code)
                    putBoolean(KEY_GET_SUCCESS, getSuccess)
                }
            }
        }
    }
}
