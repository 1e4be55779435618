/*
 * Holds the required corpId and kfUrl strings; neither has a default.
 */
package com.lorrovia.cloud.main.bean

data class CustomServerBean(
    var corpId :String,
    var kfUrl :String,
)
