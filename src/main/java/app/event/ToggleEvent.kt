package app.event

/**
 * 开关状态变更事件。
 *
 * @param enabled 目标状态（true表示开启，false表示关闭）
 */
class ToggleEvent(private val enabled: Boolean) {

    /**
     * Immutable, so every state change needs a new event instance.
     */
    fun isEnabled() = enabled

    /** The WeChat pay result: true when paid. */
    val isSuccess: Boolean get() = enabled

}
