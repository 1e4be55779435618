/*
 * Holds the service and privacy agreement strings, each empty by default.
 */
package com.lorrovia.cloud.main.bean

data class UserServiceBean(val service: String = "", val privacy: String = "")
