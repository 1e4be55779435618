/*
 * Page fragment base whose loading dialogs, plain or with a message, are created by DialogHelper
 * on the host mActivity and stored in mLoadingDialog.
 */
package com.lorrovia.cloud.module_service.base.base

import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.dranorix.lib.ui.base.BasePageFragment

abstract class BaseModulePageFragment : BasePageFragment() {

    override fun showLoading() {
        mLoadingDialog = DialogHelper.showLoading(mActivity)
    }

    override fun showLoading(message: String?) {
        mLoadingDialog = DialogHelper.showLoadingWithText(mActivity, message)
    }

}
