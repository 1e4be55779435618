/*
 * Shows a dialog from its own layout and gives the scrolling content area a plain white background
 * set in code.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds

class LuckyAddressDialog : DialogFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ResourceIdsPrimary.dialogLuckyAddress,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bgView = requireView().findViewById<NestedScrollView>(ViewIds.svContent)
        // The background is set here in code and replaces whatever background the layout gives the
        // scroll view, so colour changes in the layout file alone have no effect.
        bgView.background = GradientDrawable().apply { setColor(Color.WHITE) }
    }
}
