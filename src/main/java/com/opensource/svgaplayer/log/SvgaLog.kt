package com.opensource.svgaplayer.log

/**
 * SVGA 日志工具类
 * 统一封装不同级别的日志输出与开关控制
 */
object SvgaLog {
    
    /**
     * 输出调试日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    fun debug(tag: String, msg: String) {
        // The flag is checked before the logger, so while it is false no Logger method runs.
        // Message strings are still built by the caller before this check.
        if (!LogConfig.enabled) return
        // If logging is enabled but logger is null, the safe call turns every method into a silent
        // no-op.
        LogConfig.logger?.debug(tag, msg)
    }
    
    /**
     * 输出错误日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    fun error(tag: String, msg: String) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.error(tag, msg)
    }
    
    /**
     * 输出警告日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    fun warn(tag: String, msg: String) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.warn(tag, msg)
    }
    
    /**
     * 输出错误日志（带异常堆栈信息）
     * @param tag 日志标签
     * @param msg 日志消息
     * @param error 异常对象
     */
    fun errorWithThrowable(tag: String, msg: String, error: Throwable) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.errorWithThrowable(tag, msg, error)
    }
    
    /**
     * 输出信息日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    fun info(tag: String, msg: String) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.info(tag, msg)
    }
}
