/*
 * Fragment base that shows its loading dialogs, plain or with a message, through DialogHelper on
 * the host mActivity.
 */
package com.lorrovia.cloud.module_service.base.base

import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.dranorix.lib.ui.base.BaseFragment

abstract class BaseModuleFragment : BaseFragment() {


    override fun showLoading() {
        mLoadingDialog = DialogHelper.showLoading(mActivity)
    }

    override fun showLoading(message: String?) {
        mLoadingDialog = DialogHelper.showLoadingWithText(mActivity, message)
    }

}
