package com.opensource.svgaplayer.log

import android.util.Log

// Android 环境下的 Logger 实现：使用 android.util.Log 输出日志
class AndroidLogger : Logger {
    // 输出调试日志到 Logcat（Debug 级别）
    override fun debug(tag: String, msg: String) {
        // Each method maps straight onto the android.util.Log level of the same name, passing tag
        // and msg through unchanged.
        Log.d(tag, msg)
    }
    
    // 输出错误日志到 Logcat（Error 级别）
    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
    
    // 输出警告日志到 Logcat（Warn 级别）
    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
    
    // 输出带异常堆栈的错误日志
    override fun errorWithThrowable(tag: String, msg: String, error: Throwable) {
        // Passing the Throwable makes Logcat print its stack trace after the message.
        Log.e(tag, msg, error)
    }
    
    // 输出信息日志到 Logcat（Info 级别）
    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
