/*
 * Order list limited to orders with status pending, on every page request.
 */
package com.lorrovia.cloud.main.ui.fragment.order

import app.session.PageUtils

/**
 * 待付款
 */
class PendingFragment : BaseOrderFragment() {
    override fun buildQueryMap() = PageUtils.defaultPageParams().apply {
        put("status","pending")
    }
}
