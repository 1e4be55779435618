/*
 * Base activity built straight on AppCompatActivity that holds its own loading dialog reference
 * and gives the status bar the same white colour and light mode on create. A dialog shown by
 * showLoading3 is cancelled by dismissLoading, or at the latest in onDestroy.
 */
package com.lorrovia.cloud.module_service.base.base

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lorrovia.cloud.module_service.R
import com.lorrovia.cloud.module_service.dialog.DialogHelper

import app.util.DensityUtils
import app.util.StatusBarUtil

abstract class BaseModuleActivity2 : AppCompatActivity() {
    private var loadingDialog: Dialog? = null
    protected fun showLoading3() {
        loadingDialog = DialogHelper.showLoading(this)
    }

    protected fun dismissLoading() {
        loadingDialog?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isImmersiveStatusBar()) {
            StatusBarUtil.setStatusBarLightMode(window, true)
            StatusBarUtil.setStatusBarColor(this, DensityUtils.getColor(R.color.white))
        }
    }

    open fun isImmersiveStatusBar(): Boolean {
        return true
    }

    /**
     * Activity销毁时回调
     */
    override fun onDestroy() {
        // Both cancel calls are null-safe, so they do nothing when no dialog was ever shown.
        loadingDialog?.cancel()
        super.onDestroy()
    }
}
