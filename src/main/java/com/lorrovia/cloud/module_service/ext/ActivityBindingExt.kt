/*
 * Creates an ActivityViewBinding delegate for clazz; the Activity receiver is never used in the
 * body.
 */
package com.lorrovia.cloud.module_service.ext

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

fun <T : ViewBinding> Activity.activityViewBinding(clazz: Class<T>): ReadOnlyProperty<AppCompatActivity, T> {
    return ActivityViewBinding(clazz)
}
