/*
 * Pairs a list of HomeModuleBean modules with a list of BannerBean scroll entries, both empty by
 * default.
 */
package com.lorrovia.cloud.main.bean

data class HomeDataBean(
    var modules: List<HomeModuleBean> = listOf(),
    var scroll: List<BannerBean> = listOf()
)
