/*
 * Order list limited to orders with status cancel, on every page request.
 */
package com.lorrovia.cloud.main.ui.fragment.order

import app.session.PageUtils

class CancelFragment : BaseOrderFragment() {
    override fun buildQueryMap() = PageUtils.defaultPageParams().apply {
        put("status","cancel")
    }
}
