/*
 * Paging info: current page, page size and total count.
 */
package com.lorrovia.cloud.module_service.http.bean

data class PagerBean(var page: Int, var pageSize: Int, var total: Int) {


}
