/*
 * Page state callbacks for loading, refresh, toasts, and the empty, content and network error
 * views, plus retry and refresh actions. Only pageStateDefault has a default body.
 */
package com.lorrovia.cloud.main.ui.contract

import com.dranorix.lib.ui.base.IBaseView

interface PageStateView : IBaseView {

    fun showLoading2(isLoading: Boolean)

    fun showRefresh(isRefresh: Boolean)

    fun showToast2(message: String)

    fun showEmpty()

    fun showContent()

    fun showNetworkError()

    fun onRetry()

    fun onRefresh()

    fun pageStateDefault() {}
}
