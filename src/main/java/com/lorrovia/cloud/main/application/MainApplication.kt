/*
 * Starts shared services once per process: onCreate points HttpClient and ServiceLocator at one
 * base URL with the flag false, then initCache loads config, sets up the SVGA parser and installs
 * an HTTP response cache; the overrides hand the base class fixed values.
 */
package com.lorrovia.cloud.main.application

import android.app.Application
import android.net.http.HttpResponseCache
import app.network.client.HttpClient
import app.network.client.ServiceLocator
import com.lorrovia.cloud.main.common.ConfigManager
import com.dranorix.lib.ui.base.BaseApplication
import com.opensource.svgaplayer.SVGAParser
import java.io.File
import java.io.IOException

class MainApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        val baseUrl = "https://api-test.example/"
        HttpClient.init(baseUrl, false)
        ServiceLocator.init(baseUrl, false)
        initCache(this)
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun getChannel(): String {
        return ""
    }

    // Loads the config, sets up the shared SVGA parser and installs a 512 MB HTTP response cache.
    fun initCache(application: Application) {
        ConfigManager.loadConfig()
        SVGAParser.shareParser().init(application)
        val httpCacheDir = File(application.cacheDir, "svga-cache")
        // 512 * 1024 * 1024 = 536,870,912 still fits in an Int, so the product is computed first
        // and only then widened to Long.
        val cacheSize = (512 * 1024 * 1024).toLong()
        try {
            HttpResponseCache.install(httpCacheDir, cacheSize)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
