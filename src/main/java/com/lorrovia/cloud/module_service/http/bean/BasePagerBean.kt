/*
 * Page payload pairing the page's data with its paging information.
 */
package com.lorrovia.cloud.module_service.http.bean

open class BasePagerBean<T> {
    var data: T? = null

    var paging: PagerBean? = null
}
