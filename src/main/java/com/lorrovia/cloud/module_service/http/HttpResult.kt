/*
 * Holds either response data or an ApiException; hasError and hasData tell callers which is set.
 */
package com.lorrovia.cloud.module_service.http

class HttpResult<T>{
    var data:T?=null
        private set
    var error:ApiException?  = null
        private set

    constructor(data:T?){
        this.data = data
    }

    constructor(throwable: Throwable){
        // Keeps only the cause's message.
        error = ApiException(throwable.cause!!.message!!)
    }

    fun hasError():Boolean = error != null
    fun hasData():Boolean = data != null

    companion object
}
