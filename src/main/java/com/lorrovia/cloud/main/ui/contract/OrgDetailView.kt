package com.lorrovia.cloud.main.ui.contract

import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.dranorix.lib.ui.base.IBaseView

/**
 * There are no defaults, so implementers must handle an unfollow, the detail, a follow and an error.
 */
interface OrgDetailView : IBaseView {

    fun showUnfollowed()

    fun showOrgDetail(bean: OrgDetailBean)

    fun showFollowed()

    fun showOrgError()

}
