/*
 * Both functions map a ResponseBean to an HttpResult the same way; request first awaits the
 * Deferred.
 */
package com.lorrovia.cloud.module_service.http

import com.lorrovia.cloud.module_service.http.bean.ResponseBean

import kotlinx.coroutines.Deferred

fun <T> ResponseBean<T>.toResult(): HttpResult<T> {
    return try {
        if (code == 200) {
            // A 200 with null data gets a reflectively created empty instance instead.
            if (data == null) {
                HttpResult(createEmptyData())
            } else
                HttpResult(data)
        } else
            HttpResult(ApiException(code, msg))
    } catch (e: Exception) {
        // Any exception, such as failed instantiation, becomes code 40022, preferring the cause's
        // message, then its own, else empty.
        HttpResult(ApiException(40022, e.cause?.message ?: e.message ?: ""))
    }
}

fun ResponseBean<*>.isSuccess(): Boolean {
    return this.code == 200
}



suspend fun <T> request(deferred: Deferred<ResponseBean<T>>): HttpResult<T> {
    return try {
        val response = deferred.await()
        if (response.code == 200) {
            if (response.data == null) {
                HttpResult(response.createEmptyData())
            } else
                HttpResult(response.data)
        } else
            HttpResult(ApiException(response.code, response.msg))
    } catch (e: Exception) {
        // Failures from await land here too.
        HttpResult(ApiException(40022, e.cause?.message ?: e.message ?: ""))
    }
}
