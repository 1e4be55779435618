/*
 * Wraps an outcome as a success flag, message and optional data, built through the companion
 * factories rather than the constructor.
 */
package com.lorrovia.cloud.module_service.base.bean

data class ReqResultBean<out T>(
    val isSuccess: Boolean,
    val message: String = "",
    val data: T? = null
) {
    companion object {
        fun <T> success(data: T?, msg: String = ""): ReqResultBean<T> =
            ReqResultBean(true, msg, data)

        /**
         * Uses an empty message when the exception's message is null.
         */
        fun <T> failed(exception: Exception, data: T? = null): ReqResultBean<T> =
            ReqResultBean(false, exception.message ?: "", data)

        /**
         * Unlike success, data defaults to null, so callers may pass only the message.
         */
        fun <T> failed(msg: String, data: T? = null): ReqResultBean<T> =
            ReqResultBean(false, msg, data)
    }
}
