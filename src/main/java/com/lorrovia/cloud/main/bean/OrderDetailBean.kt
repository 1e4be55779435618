/*
 * Holds an order's details, with nested agency and item beans; every property has a default, so it
 * builds without arguments.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires the nested OrgDetailBean and ShopInfoBean types to be Parcelable too.
 */
@Parcelize
data class OrderDetailBean(
    var agency: OrgDetailBean? = OrgDetailBean(),
    var agency_id: String? = "",
    var commission_rate: Int = 0,
    var createdAt: String = "",
    var id: String? = "",
    var name: String? = "",
    var price: Int = 0,
    var order_no: String = "",
    var source_id: String = "",
    var status: String = "",
    var total_amount: Int = 0,
    var type: String = "",
    var item: ShopInfoBean = ShopInfoBean(),
    var user_id: String? = ""
):Parcelable
