/*
 * A bottom sheet offering three choices plus cancel. Each choice calls the matching listener
 * method and then cancels the dialog. The listener is read at click time, so setListener may be
 * called before or after showing, and with no listener a tap just closes the sheet.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import com.lorrovia.cloud.module_service.dialog.BottomDialog

class OptionsDialog(activity: Activity) : BottomDialog(activity) {
    private var listener: OptionsListener? = null
    private fun onCloseClick(view: View) {
        cancel()
    }

    private fun onOptionBClick(view: View) {
        listener?.onOptionB()
        cancel()
    }

    private fun onOptionAClick(view: View) {
        listener?.onOptionA()
        cancel()
    }

    private fun onOptionCClick(view: View) {
        listener?.onOptionC()
        cancel()
    }

    fun setListener(listener: OptionsListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.dialogOptions)
        // The session view triggers option A, the timeline view option B and the "more" view
        // option C.
        findViewById<TextView>(ViewIds.tvCancel).setOnClickListener(::onCloseClick)
        findViewById<TextView>(ViewIds.tvShareTimeline).setOnClickListener(::onOptionBClick)
        findViewById<TextView>(ViewIds.tvShareSession).setOnClickListener(::onOptionAClick)
        findViewById<TextView>(ViewIds.tvShareMore).setOnClickListener(::onOptionCClick)
    }

    interface OptionsListener {
        fun onOptionA()

        fun onOptionB()

        fun onOptionC()
    }
}
