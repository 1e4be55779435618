/*
 * Parses the receiver JSON via GsonHelper; T is not checked against clazz.
 */
package com.lorrovia.cloud.module_service.ext

import com.dranorix.lib.util.gson.GsonHelper

fun <T> String.fromJson(clazz: Class<*>): T {
    return GsonHelper.fromJson(this, clazz)
}
