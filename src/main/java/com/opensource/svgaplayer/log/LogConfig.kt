package com.opensource.svgaplayer.log

/**
 * 日志系统配置
 * 提供统一的 Logger 访问与开关控制
 */
object LogConfig {
    // 默认使用 AndroidLogger
    var logger: Logger? = AndroidLogger()
        /**
         * Private setter: callers outside LogConfig cannot swap the logger, and a null logger
         * silences output.
         */
        private set
    
    // 日志开关：默认关闭
    var enabled = false
        /**
         * Private setter: only code inside LogConfig can switch logging on.
         */
        private set
}
