/*
 * Base for dialogs that appear at the bottom of the screen; show() reconfigures the window each
 * time before displaying it.
 */
package com.lorrovia.cloud.module_service.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.lorrovia.cloud.main.R

open class BottomDialog(context: Context) : BaseDialog(context) {

    /**
     * The window settings are applied before super.show(), so they are in place when the dialog
     * appears.
     */
    override fun show() {
        var window = this.window
        if (window != null) {
            // 设置底部弹窗出现位置
            window.setGravity(Gravity.BOTTOM)
            //  设置底部弹窗出现动画
            window.setWindowAnimations(R.style.BottomDialogAnim)
            // 取消底部弹窗的边距
            window.decorView.setPadding(0, 0, 0, 0)
            // 宽度为整个屏幕
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        super.show()
    }

}
