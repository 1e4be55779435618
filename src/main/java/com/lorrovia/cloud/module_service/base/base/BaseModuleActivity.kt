/*
 * Module base activity that gives the status bar white colour and light mode on create, shows its
 * loading dialogs through DialogHelper and keeps the TitleBar that initTitleBar builds. A subclass
 * can skip the status bar styling by overriding isImmersiveStatusBar.
 */
package com.lorrovia.cloud.module_service.base.base

import android.os.Bundle

import com.lorrovia.cloud.module_service.R
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.dranorix.lib.ui.base.BaseActivity

import app.util.DensityUtils
import app.util.StatusBarUtil

/**
 * 描述 : 基类activity
 */
abstract class BaseModuleActivity : BaseActivity() {

    private var titleBar: TitleBar? = null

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

    override fun showLoading() {
        // The new dialog goes into the inherited loadingDialog field and replaces any earlier
        // reference.
        loadingDialog = DialogHelper.showLoading(this)
    }


    /**
     * Returns null until initTitleBar has been called.
     */
    protected fun getTitleBar(): TitleBar? {
        return titleBar
    }


    fun initTitleBar(title: String) {
        titleBar = TitleBar.create(this, title)
    }

    open fun showLoadingWithMessage(message: String?) {
        loadingDialog = DialogHelper.showLoadingWithText(this, message)
    }

}
