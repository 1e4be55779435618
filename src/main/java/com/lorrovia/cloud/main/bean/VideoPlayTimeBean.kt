/*
 * Gson model for a single integer read from the "timestamp" key.
 */
package com.lorrovia.cloud.main.bean

import com.google.gson.annotations.SerializedName

class VideoPlayTimeBean {
    @SerializedName("timestamp")
    var timestamp = 0
}
