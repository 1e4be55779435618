/*
 * Maps sort-option string resource ids to the sort keys used for course lists, in a fixed display
 * order.
 */
package com.lorrovia.cloud.main.common

import com.lorrovia.cloud.main.R

object CourseSortOrder {

    private val SORT_OPTIONS = arrayListOf(
        R.string.main_sort_time, R.string.main_sort_praise,
        R.string.main_sort_popular, R.string.main_sort_price_asc, R.string.main_sort_price_desc
    )

    val sortOptions: ArrayList<Int> get() = SORT_OPTIONS

    /**
     * Expects a resource id taken from sortOptions; any other id gives an empty key.
     */
    fun toSortKey(value: Int): String {
        return when (value) {
            R.string.main_sort_time -> "timeDESC"
            R.string.main_sort_praise -> "praiseDESC"
            R.string.main_sort_popular -> "popularDESC"
            R.string.main_sort_price_asc -> "priceASC"
            R.string.main_sort_price_desc -> "priceDESC"
            else -> ""
        }
    }
}
