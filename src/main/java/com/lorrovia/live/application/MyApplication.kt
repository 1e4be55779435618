/*
 * Application entry that sets up shared services. Both network clients are initialized
 * synchronously in onCreate with the same base URL. The remaining SDKs, file storage, config and
 * the HTTP response cache are initialized on a background IO coroutine, so code running right
 * after startup cannot assume that part has finished.
 */
package com.lorrovia.live.application

import android.content.Context
import android.net.http.HttpResponseCache
import androidx.multidex.MultiDex
import app.storage.FileStorage
import app.network.client.HttpClient
import app.network.client.ServiceLocator
import com.lorrovia.live.R
import app.util.DensityUtils
import app.share.wx.api.ServiceStatus
import app.share.qq.QqSdk
import com.lorrovia.cloud.main.common.ConfigManager
import com.dranorix.lib.ui.base.BaseApplication
import com.opensource.svgaplayer.SVGAParser
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyApplication : BaseApplication() {
    override fun isDebug(): Boolean = false

    override fun getChannel(): String = ""

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this)
    }


    override fun onCreate() {
        super.onCreate()
        HttpClient.init(getString(R.string.api_base_url), false)
        ServiceLocator.init(getString(R.string.api_base_url), false)
        GlobalScope.launch(Dispatchers.IO) {
            ServiceStatus.getInstance().init("", this@MyApplication)
            QqSdk.init(this@MyApplication, "")
            FileStorage.init(DensityUtils.getContext().filesDir.absolutePath)
            ConfigManager.loadConfig()
            SVGAParser.shareParser().init(this@MyApplication)

            // HTTP 响应缓存，512MB
            val file = File(cacheDir, "")

            try {
                // The last factor is converted to Long first, so 524288 * 1024L gives 536870912
                // bytes as a Long.
                HttpResponseCache.install(file, 512 * 1024 * 1024.toLong())
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

    }
}
