package com.lorrovia.cloud.main.ui.contract

import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.dranorix.lib.ui.base.IBaseView

/**
 * There are no defaults, so implementers must handle the loading, detail, empty and error states.
 */
interface OrgDetailView : IBaseView {

    fun showOrgLoading()

    fun showOrgDetail(bean: OrgDetailBean)

    fun showOrgEmpty()

    fun showOrgError()

}
