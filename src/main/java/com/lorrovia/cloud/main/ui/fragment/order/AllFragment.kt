/*
 * Order list with the default page parameters and no status filter.
 */
package com.lorrovia.cloud.main.ui.fragment.order

import app.session.PageUtils

class AllFragment : BaseOrderFragment(){
    override fun buildQueryMap() =  PageUtils.defaultPageParams()
}
