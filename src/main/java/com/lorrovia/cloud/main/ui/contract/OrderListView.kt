/*
 * Order list callbacks; deleteSuccess and cancelSuccess pass the list position of the affected
 * order.
 */
package com.lorrovia.cloud.main.ui.contract

import com.lorrovia.cloud.main.bean.OrderDetailBean
import com.dranorix.lib.ui.base.IBaseView

interface OrderListView:IBaseView {
    fun showOrderList(orders: List<OrderDetailBean>)

    fun deleteSuccess(position: Int)

    fun cancelSuccess(position: Int)
}
