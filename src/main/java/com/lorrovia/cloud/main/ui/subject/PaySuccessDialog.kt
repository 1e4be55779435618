/*
 * Shows a confirmation dialog after a payment, drawn as a white card with rounded corners that
 * closes when its confirm button is tapped.
 */
package com.lorrovia.cloud.main.ui.subject

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorrovia.cloud.main.R
import app.util.DensityUtils

class PaySuccessDialog : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_dialog_pay_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 24 dp radius is converted to pixels. The resulting drawable replaces the root view's
        // background.
        val shape = GradientDrawable().apply {
            cornerRadius = DensityUtils.dp2px(24f).toFloat()
            setColor(Color.WHITE)
        }
        view.background = shape
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            this.dismiss()
        }
    }

    companion object {

    }


}
