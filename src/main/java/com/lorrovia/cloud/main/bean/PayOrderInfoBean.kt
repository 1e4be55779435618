/*
 * Holds one order's details as a data class: nested agency and course objects sit alongside flat
 * ids, names, amounts and status strings.
 */
package com.lorrovia.cloud.main.bean

/**
 * Every property has a default and is a var, so an instance can be built with no arguments and
 * filled in afterwards.
 */
data class PayOrderInfoBean(
    var agency: OrgDetailBean? = OrgDetailBean(),
    var agency_id: Int = 0,
    var agency_name: String = "",
    var cancel_at:Any=Any(),
    var commission: Int = 0,
    var commission_rate: Int = 0,
    var course: CourseBean = CourseBean(),
    var createdAt: String = "",
    var id: Int = 0,
    var name: String = "",
    var order_no: String = "",
    var pay_type: String = "",
    var settle_status: String = "",
    var source_expired_at: Any=Any(),
    var source_id: Int = 0,
    var status: String = "",
    var total_amount: Int = 0,
    var type: String = "",
    var updatedAt: String = "",
    var user_id: Int = 0,
    var user_nick_name: String = "",
    var user_phone: String = ""
)
