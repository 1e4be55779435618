/*
 * MVP base activity, typed by its presenter, that gives the status bar white colour and light mode
 * on create and shows DialogHelper loading dialogs.
 */
package com.lorrovia.cloud.module_service.base.base

import android.os.Bundle

import com.lorrovia.cloud.module_service.R
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.dranorix.lib.ui.base.BaseMvpActivity
import com.dranorix.lib.ui.base.BasePresenter

import app.util.DensityUtils
import app.util.StatusBarUtil

/**
 * 描述 : 基类activity,统一使用MVP
 */
abstract class BaseModuleMvpActivity<T : BasePresenter<*>> : BaseMvpActivity<T>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isImmersiveStatusBar()) {
            StatusBarUtil.setStatusBarLightMode(window, true)
            StatusBarUtil.setStatusBarColor(this, DensityUtils.getColor(R.color.white))
        }
    }

    /**
     * A subclass can return false to leave the status bar as it is.
     */
    open fun isImmersiveStatusBar(): Boolean {
        return true
    }

    override fun showLoading() {
        loadingDialog = DialogHelper.showLoading(this)
    }

    /**
     * Sets the title text and makes the back button finish the activity; the TitleBar that is
     * created is not kept.
     */
    fun initTitleBar(title: String) {
        TitleBar.create(this, title)
    }
}
