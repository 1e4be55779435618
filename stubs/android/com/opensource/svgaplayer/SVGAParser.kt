// Stand-in for com.opensource.svgaplayer.SVGAParser (SVGAPlayer-Android, not served by Maven
// Central): loads an animation file from a URL or from assets and reports it on the main thread.
// The bytes are read but not decoded: the stand-in renderer (SVGAImageView) draws nothing of them.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

class SVGAParser private constructor() {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion) {
        load(callback) { url.openStream() }
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion) {
        load(callback) { context!!.assets.open(name) }
    }

    private fun load(callback: ParseCompletion, open: () -> InputStream) {
        executor.execute {
            val entity = try {
                open().use { SVGAVideoEntity(it.readBytes()) }
            } catch (e: Exception) {
                null
            }
            mainHandler.post { if (entity != null) callback.onComplete(entity) else callback.onError() }
        }
    }

    companion object {
        private val parser = SVGAParser()
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())

        fun shareParser(): SVGAParser = parser
    }
}
