package com.opensource.svgaplayer.log

// 日志系统接口：定义统一的日志输出行为
interface Logger {

    // 调试日志
    fun debug(tag: String, msg: String)
    // 错误日志
    fun error(tag: String, msg: String)
    // 警告日志
    fun warn(tag: String, msg: String)
    // 带异常信息的错误日志（用于输出堆栈）
    fun errorWithThrowable(tag: String, msg: String, error: Throwable)
    // 信息日志
    fun info(tag: String, msg: String)
}
