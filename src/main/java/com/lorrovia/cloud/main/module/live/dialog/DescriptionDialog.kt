/*
 * Shows a dialog with a text block and a close button, either as a bottom sheet spanning the
 * screen width or as a full-height panel docked to the right edge. The window's gravity, animation
 * and size are set in show() just before super.show(), so each showing uses the placement chosen
 * by fromRight.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.DensityUtils
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.resource.ResourceIdsTertiary
import com.lorrovia.cloud.module_service.dialog.BaseDialog

class DescriptionDialog(
    private val mContext: Context,
    private val desc: String,
    private val fromRight: Boolean = false
) : BaseDialog(mContext) {

    private fun onCancelClick(view: View) {
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.dialogDescription)
        // The text is set once at creation, so the dialog keeps showing the desc given to the
        // constructor.
        findViewById<TextView>(ViewIds.tvDesc).text = desc
        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener(::onCancelClick)
    }

    override fun show() {
        if (fromRight) {
            window?.run {
                setGravity(Gravity.END)
                setWindowAnimations(ResourceIdsTertiary.slideRight)
                // Clearing the decor view's padding lets the content fill the exact size passed to
                // setLayout.
                decorView.setPadding(0, 0, 0, 0)
                // mContext must be an Activity on this branch because it is cast here. The panel
                // gets a quarter of the screen width, for example 1080 px becomes 270 px.
                val size = DensityUtils.screenWidth(mContext as Activity) / 4
                setLayout(size, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        } else {
            window?.run {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(ResourceIdsTertiary.slideBottom)
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        // The window settings above must come before this call so the first appearance already
        // uses them.
        super.show()
    }
}
