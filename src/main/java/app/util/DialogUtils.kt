package app.util

import android.app.Activity
import android.app.Dialog

object DialogUtils {

    @JvmStatic
    fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }

    /** Makes a shown dialog [ratio] of the screen width wide. */
    @JvmStatic
    fun setWidthRatio(activity: Activity, dialog: Dialog, ratio: Float) {
        val window = dialog.window ?: return
        val lp = window.attributes
        lp.width = (DensityUtils.getScreenWidth(activity) * ratio).toInt()
        window.attributes = lp
    }
}
