/*
 * Keeps the app-wide settings in memory and persists them as JSON in shared preferences under
 * GLOBAL_CONFIG. loadConfig or saveConfig must run before mConfigBean is read. Both of them
 * recompute allowMobilePlay from isOnlyWifiPlay, so the two stay in step.
 */
package com.lorrovia.cloud.main.common

import android.text.TextUtils
import com.lorrovia.cloud.main.R
import app.util.DensityUtils
import app.util.SpUtil
import com.dranorix.lib.util.gson.GsonHelper

object ConfigManager {
    /**
     * Reading this before loadConfig or saveConfig has run throws, because lateinit has no
     * default.
     */
    lateinit var mConfigBean: ConfigBean
    var allowMobilePlay: Boolean = false

    /**
     * Only codes 0..2 have a name; any other code gives an empty string.
     */
    fun getQualityName(quality: Int): String {
        return when (quality) {
            0 -> {
                DensityUtils.getString(R.string.main_video_quality_low)
            }

            1 -> {
                DensityUtils.getString(R.string.main_video_quality_normal)
            }

            2 -> {
                DensityUtils.getString(R.string.main_video_quality_high)
            }

            else -> ""
        }
    }

    fun getQualityOptions(): ArrayList<Int> {
        return arrayListOf(0, 1, 2)
    }

    fun loadConfig() {
        val localData = SpUtil.get("GLOBAL_CONFIG", "") as String
        // With nothing stored, the defaults are Wi-Fi-only play and download at quality 1. Stored
        // JSON that parses to null throws here because of the non-null assertion.
        mConfigBean =
            if (TextUtils.isEmpty(localData)) ConfigBean(
                isOnlyWifiPlay = true,
                isOnlyWifiDownload = true,
                downloadQuality = 1,
            )
            else GsonHelper.fromJson2(localData, ConfigBean::class.java)!!
        allowMobilePlay = !mConfigBean.isOnlyWifiPlay

    }

    fun saveConfig(configBean: ConfigBean) {
        this.mConfigBean = configBean
        allowMobilePlay = !this.mConfigBean.isOnlyWifiPlay
        SpUtil.put("GLOBAL_CONFIG", GsonHelper.toJson2(configBean))
    }
}
