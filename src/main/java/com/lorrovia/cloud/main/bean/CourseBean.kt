/*
 * Holds one course record as a mutable data class. Every property has a default, so it can be
 * built with no arguments and filled in afterwards. It gets Kotlin's generated equals, hashCode,
 * copy and toString.
 */
package com.lorrovia.cloud.main.bean

data class CourseBean(
    var allow_ios: Boolean = false,
    var cover_pic: String = "",
    var createdAt: String = "",
    var desc: String = "",
    var desc_simple: String = "",
    var expiry_date: Int = 0,
    var has_data: Boolean = false,
    var id: Int = 0,
    var learn_data_type: String = "",
    var modify_learn_data: Int = 0,
    var owner_id: Int = 0,
    var praise_rate: Int = 0,
    var price: Int = 0,
    var real_learn_data: Int = 0,
    var status: String = "",
    var title: String = "",
    var try_see: Boolean = false,
    var type_id: Int = 0,
    var updatedAt: String = "",
    var verify_remark: String = "",
    var verify_status: String = ""
)
