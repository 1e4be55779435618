/*
 * Holds a login token and maxAge, plus a validity value and an activation flag set after
 * construction.
 */
package com.lorrovia.cloud.main.bean

data class TokenBean(var token: String, var maxAge: Int) {

    var loginValidity: Long = 0 //登录有效期

    var activated = true //账号是否完成激活
}
