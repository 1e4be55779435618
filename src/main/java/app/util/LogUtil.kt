package app.util

import android.util.Log

/** Logcat output, written only when the app runs in debug mode. */
object LogUtil {

    private var debug = false
    private var tag = "LogUtil"

    @JvmStatic
    fun init(debug: Boolean, tag: String) {
        this.debug = debug
        this.tag = tag
    }

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) {
        if (debug) Log.i(tag ?: this.tag, msg ?: "")
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        if (debug) Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun logError(e: Throwable) {
        if (debug) Log.e(tag, e.message, e)
    }
}
