/*
 * Menu entry with a label, an icon and a click action, plus mutable display state.
 */
package com.lorrovia.cloud.main.ui.menu

data class ItemBean(
    var text: String,
    val iconId: Int,
    val onItemClick: (ItemBean) -> Unit
) {
    /**
     * Properties declared in this body are left out of equals, hashCode, copy and toString.
     */
    var status: Int = 0
    var badgeCount: Int = 0
    var tag: Any? = null
    var subtitle: String = ""
    var checked: Boolean = false
}
