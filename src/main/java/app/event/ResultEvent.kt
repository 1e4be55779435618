package app.event

/**
 * 操作结果事件。
 *
 * @param success 操作是否成功
 * @param resultCode 结果码，用于区分具体结果类型（默认空串）
 */
class ResultEvent(private val success: Boolean, private val resultCode: String = "") {

    /**
     * This is an empty string unless the sender supplied a code.
     */
    fun getResultCode() = resultCode

    fun isSuccess() = success

}
