/*
 * Exception wrapping a cause whose message it reports, plus an optional numeric code.
 */
package com.lorrovia.cloud.module_service.http

class ApiException : Exception {
    private var code = -1

    constructor(throwable: Throwable) : super(throwable)

    /**
     * Every constructor sets a cause.
     */
    override val message: String?
        get() = cause!!.message


    constructor(msg: String) : this(Exception(msg))

    constructor(code: Int, msg: String) : this(msg) {
        this.code = code
    }


}
