package app.event

/**
 * 登录状态变更事件。
 *
 * @param loggedIn 是否已登录
 */
class LoginStateEvent(private val loggedIn: Boolean) {

    /**
     * SessionManager clears user info and token only when this returns false.
     */
    fun isLoggedIn() = loggedIn

}
