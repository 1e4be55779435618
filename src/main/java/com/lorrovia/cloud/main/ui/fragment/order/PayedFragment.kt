/*
 * Order list limited to orders with status paid, on every page request.
 */
package com.lorrovia.cloud.main.ui.fragment.order

import app.session.PageUtils

class PayedFragment : BaseOrderFragment() {
    override fun buildQueryMap() = PageUtils.defaultPageParams().apply {
        put("status","paid")
    }
}
