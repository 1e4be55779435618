/*
 * Order list limited to orders with status refunded, on every page request.
 */
package com.lorrovia.cloud.main.ui.fragment.order

import app.session.PageUtils

/**
 * 退款中
 */
class RefundFragment : BaseOrderFragment() {

    override fun buildQueryMap() = PageUtils.defaultPageParams().apply {
        put("status","refunded")
    }
}
