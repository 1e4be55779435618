/*
 * Declares pay and cancel click callbacks that every implementer must supply.
 */
package com.lorrovia.cloud.main.ui.contract

import com.dranorix.lib.ui.base.IBaseView

interface ActionView:IBaseView {

    fun onPayClick()

    fun onCancelClick()
}
