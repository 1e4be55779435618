/*
 * Common response envelope with status code, data, message and error text.
 */
package com.lorrovia.cloud.module_service.http.bean

import app.pay.bridge.TypeResolver

open class ResponseBean<T> {
    var code: Int = 0
    var data: T? = null
    var msg: String = ""
    var error: String  = ""

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun createEmptyData(): T? {
        // Null when no class resolves; otherwise needs a no-argument constructor.
        return TypeResolver.getGenericClass<T>(this)?.newInstance() as T?
    }
}
