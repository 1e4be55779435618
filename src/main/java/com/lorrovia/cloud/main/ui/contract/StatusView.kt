/*
 * Three abstract callbacks that switch between the empty, content and network error views.
 */
package com.lorrovia.cloud.main.ui.contract

import com.dranorix.lib.ui.base.IBaseView

interface StatusView : IBaseView {

    fun showEmpty()

    fun showContent()

    fun showNetworkError()

}
