/*
 * A text-entry dialog configured through its nested Builder, which supplies the initial text,
 * hint, confirm label and listener. onCreate wires the confirm button and makes taps on the outer
 * root cancel the dialog while taps on the content panel are swallowed. It then posts, with a 50
 * ms delay, the step that focuses the field, raises the keyboard and copies the builder's values
 * into the views. The confirmed flag decides whether a later cancel still reports onCancel.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DensityUtils
import app.util.KeyboardUtils
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsTertiary
import app.resource.ViewIds

class InputDialog(activity: Activity) : Dialog(activity, ResourceIdsTertiary.inputDialog) {
    private var builder: Builder? = null
    /**
     * Set on confirm and never reset, so any cancel after a confirm tap reports nothing.
     */
    private var confirmed = false

    private fun onConfirmClick(view: View) {
        confirmed = true
        // Confirm does not close the dialog; the listener receives the dialog and decides whether
        // to dismiss it.
        builder?.listener?.onConfirm(findViewById<EditText>(ViewIds.etInput).text.toString(), this)
    }

    private fun onCancelClick(view: View) {
        cancel()
    }

    private fun onNoOpClick(view: View) {
        //no op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.dialogInput)
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(::onConfirmClick)
        findViewById<FrameLayout>(ViewIds.flRoot).setOnClickListener(::onCancelClick)
        // The empty handler consumes taps inside the content so they never reach flRoot's cancel
        // handler.
        findViewById<LinearLayout>(ViewIds.llContent).setOnClickListener(::onNoOpClick)
        DensityUtils.mainHandler.postDelayed({
            showKeyboard()
        }, 50)
        // This only fires on cancel paths, such as the root tap or back key, and not on a plain
        // dismiss().
        setOnCancelListener {
            onDialogDismiss(it)
        }
    }

    private fun showKeyboard() {
        findViewById<EditText>(ViewIds.etInput).requestFocus()
        KeyboardUtils.showSoftInput(context, findViewById<EditText>(ViewIds.etInput))
        builder?.let {
            findViewById<EditText>(ViewIds.etInput).setText(it.text)
            findViewById<EditText>(ViewIds.etInput).setHint(it.hint)
            findViewById<TextView>(ViewIds.tvConfirm).text = it.title
            // Puts the cursor after the prefilled text, for example at 5 for "hello".
            findViewById<EditText>(ViewIds.etInput).setSelection(findViewById<EditText>(ViewIds.etInput).text.toString().length)
        }
    }

    private fun onDialogDismiss(it: DialogInterface) {
        if (!confirmed) {
            builder?.listener?.onCancel(findViewById<EditText>(ViewIds.etInput).text.toString(), this)
        }
    }

    interface InputListener {
        fun onConfirm(text: String, dialog: InputDialog)
        fun onCancel(text: String, dialog: InputDialog)
    }

    class Builder {
        var listener: InputListener? = null
        var text: String = ""
        var hint: String = ""
        var title: String = ""

        fun build(activity: Activity): InputDialog {
            // The builder is attached right after construction, before onCreate runs, so the
            // posted showKeyboard step can read it.
            return InputDialog(activity).also { it.builder = this }
        }
    }
}
