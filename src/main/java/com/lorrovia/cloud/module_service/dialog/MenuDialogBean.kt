/*
 * One bottom-menu entry; data carries an arbitrary payload back to onItemClick.
 */
package com.lorrovia.cloud.module_service.dialog

import android.graphics.Color

data class MenuDialogBean (
     val text :String = "",
     val textColor :Int = Color.BLACK,
     val data : Any? = null
)
