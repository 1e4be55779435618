/*
 * Keeps one process-wide auth session: the current token, the fetched user info and a login flag.
 * The token is mirrored as JSON under the "SP_TOKEN" preference and as the Authorization header on
 * both HttpClient and ServiceLocator. restoreToken and applyAuthHeader reload the stored token,
 * drop it if its computed expiry has passed, and otherwise call refreshToken, whose success path
 * runs saveToken then fetchUserInfo. saveToken and clearToken are the two places that update
 * memory, storage and both headers together. logout posts LoginStateEvent(false), which this same
 * object also receives through its EventBus subscription.
 */
package app.session

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lorrovia.cloud.main.R
import app.api.UserApi2
import app.network.client.HttpClient
import app.network.client.ServiceLocator
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.SpUtil
import app.event.LoginStateEvent
import com.lorrovia.cloud.main.bean.TokenBean
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.dranorix.lib.util.gson.GsonHelper
import org.greenrobot.eventbus.Subscribe

/**
 * 会话管理器。
 * 单例类，管理用户的认证令牌（Token）、用户信息以及登录状态。
 * 提供登录检查、登录/登出、令牌刷新和用户信息获取等功能。
 *
 * 功能说明：
 * - Token持久化存储：通过[SpUtil]将Token保存到本地存储，应用重启后自动恢复
 * - 登录状态检查：[ensureLogin]和[ensureLoginThen]用于在需要登录的操作前检查登录状态，未登录时弹出引导对话框
 * - 用户信息管理：维护[UserInfoBean]，通过[userInfoLiveData]提供响应式数据
 * - 令牌刷新：恢复Token时若未过期则自动刷新
 * - 事件驱动：通过EventBus监听登录状态变更事件
 */
object SessionManager {

    /**
     * Becomes true the first time fetchUserInfo succeeds with a non-null bean.
     */
    private var loggedIn = false
    private var userInfo: UserInfoBean? = null
    /**
     * Null means no session. hasToken, getToken and both ensureLogin checks read it, and
     * restoreToken only consults storage while it is null.
     */
    private var currentToken: TokenBean? = null

    /** 用户信息的LiveData，供UI层观察 */
    @get:JvmName("userInfoLiveDataHolder")
    private val userInfoLiveData: MutableLiveData<UserInfoBean> by lazy {
        MutableLiveData()
    }

    /**
     * Runs on first access of the object, so onLoginStateChange only receives LoginStateEvents
     * posted after SessionManager has been touched once.
     */
    init {
        EventBusUtil.register(this)
    }

    /**
     * 刷新Token。
     * 通过后端接口获取新的Token并更新本地存储，成功后重新获取用户信息。
     */
    private fun refreshToken() {
        val userApi = HttpClient.getInstance().create(UserApi2::class.java)
        // The !! requires a loaded token; restoreToken only calls this right after setting
        // currentToken. The request runs on the io scheduler, and a null bean leaves the current
        // token in place.
        userApi.refreshToken(token = currentToken!!).subscribeOn(
            io.reactivex.schedulers.Schedulers.io()
        ).subscribe(object : BeanObserver<TokenBean>("") {
            override fun onSuccess(bean: TokenBean?) {
                if (bean != null) {
                    saveToken(bean)
                    fetchUserInfo()
                }
            }
        })
    }

    /** 判断是否持有有效的Token */
    fun hasToken(): Boolean = currentToken != null

    /**
     * 确保用户已登录。
     * 如果未登录，弹出确认对话框；用户确认后跳转到登录引导页。
     *
     * @param activity 当前Activity，用于显示对话框和页面跳转
     * @return true表示已登录，false表示未登录（已弹出登录对话框）
     */
    fun ensureLogin(activity: Activity): Boolean {
        // Only token presence is checked, not expiry and not whether user info has loaded.
        if (hasToken()) return true
        val title = DensityUtils.getString(R.string.main_alert)
        val content = DensityUtils.getString(R.string.main_alert_login)
        DialogHelper.showConfirmDialog(activity, title, content) {
            ActivityNavigator.startLoginGuideForResult(activity, -1)
        }
        // Returns as soon as the dialog is shown, without waiting for the user's choice.
        return false
    }

    /**
     * 确保用户已登录。
     * 如果未登录，弹出确认对话框；用户确认后执行回调。
     *
     * @param activity 当前Activity，用于显示对话框
     * @param onSubmit 未登录时用户确认后执行的回调
     * @return true表示已登录，false表示未登录（已弹出登录对话框）
     */
    fun ensureLoginThen(activity: Activity, onSubmit: () -> Unit): Boolean {
        // Same check and dialog as ensureLogin, but confirming runs the caller's onSubmit instead
        // of opening the login guide. onSubmit never runs when a token already exists.
        if (hasToken()) return true
        val title = DensityUtils.getString(R.string.main_alert)
        val content = DensityUtils.getString(R.string.main_alert_login)
        DialogHelper.showConfirmDialog(activity, title, content) {
            onSubmit()
        }
        return false
    }

    /** 获取当前Token字符串，无Token时返回空串 */
    fun getToken(): String {
        // Callers get "" instead of null when there is no session.
        return if (currentToken != null) {
            currentToken!!.token
        } else {
            ""
        }
    }

    /**
     * 从本地存储恢复Token。
     * 优先使用内存中的Token，如果内存中没有则从本地存储读取。
     * Token有效期检查：如果已过期则清除，未过期则触发刷新。
     *
     * @return 有效的Token字符串，无效时返回空串
     */
    fun restoreToken(): String {
        // A token already in memory is returned as is, with no expiry check and no refresh.
        if (currentToken == null) {
            val cachedToken = SpUtil.get("SP_TOKEN", "") as String
            if (cachedToken.isNotEmpty()) {
                // Parses the JSON that saveToken wrote, including the absolute loginValidity it
                // computed.
                currentToken = GsonHelper.fromJson2(cachedToken, TokenBean::class.java)
                // 检查Token是否过期
                if (currentToken!!.loginValidity >= System.currentTimeMillis()) {
                    // Still valid: the cached token is returned now while refreshToken replaces it
                    // asynchronously. For example, a token saved with maxAge 3600 at time T passes
                    // this check until T + 3,600,000 ms.
                    refreshToken()
                } else {
                    // Expired: storage and headers are cleared too, so later calls also see no
                    // session.
                    clearToken()
                    return ""
                }
            } else {
                return ""
            }
        }
        return currentToken!!.token
    }

    /**
     * 将Token应用为HTTP请求的认证头。
     * 同时更新[HttpClient]和[ServiceLocator]的请求头，
     * 使后续所有网络请求自动携带认证信息。
     */
    fun applyAuthHeader() {
        // If restoreToken starts a refresh, the header set here carries the old token until
        // saveToken overwrites it.
        val token = restoreToken()
        if (token.isNotEmpty()) {
            HttpClient.getInstance().addHeader(token, "Authorization")
            ServiceLocator.addHeader(token, "Authorization")
        }
    }

    /** 获取当前用户信息（可能为null） */
    fun getUserInfo(): UserInfoBean? = userInfo

    /** 获取用户信息的LiveData，供UI层响应式观察 */
    fun getUserInfoLiveData(): MutableLiveData<UserInfoBean> {
        return userInfoLiveData
    }

    /**
     * 登出操作。
     * 发布登录状态变更事件（loggedIn=false），然后清除Token和用户信息。
     */
    fun logout() {
        // The event is posted before clearing. Because this object subscribes to it,
        // onLoginStateChange may clear user info and the token as well, which leaves the same
        // empty state.
        EventBusUtil.post(LoginStateEvent(false))
        clearToken()
        setUserInfo(null)
    }

    /**
     * 从后端获取用户信息。
     * 调用用户信息接口，成功后更新本地用户信息和登录状态。
     */
    fun fetchUserInfo() {
        val userApi = HttpClient.getInstance().create(UserApi2::class.java)
        // Unlike refreshToken, no scheduler is set here. A failure or a null bean leaves user info
        // and loggedIn unchanged.
        userApi.getUserInfo().subscribe(object : BeanObserver<UserInfoBean>("") {
            override fun onSuccess(bean: UserInfoBean?) {
                bean?.let {
                    setUserInfo(it)
                    if (!loggedIn) {
                        loggedIn = true
                    }
                }
            }

            override fun onFailed(errorMsg: String?) {

            }
        })
    }

    /** 清除Token和请求头中的认证信息 */
    fun clearToken() {
        currentToken = null
        // An empty string marks "no token". restoreToken treats an empty stored value as absent.
        SpUtil.put("SP_TOKEN", "")
        // The headers are overwritten with empty values rather than removed.
        HttpClient.getInstance().addHeader("", "Authorization")
        ServiceLocator.addHeader("", "Authorization")
    }

    /** 设置用户信息并通知LiveData观察者 */
    fun setUserInfo(bean: UserInfoBean?) {
        userInfo = bean
        if (bean == null) {
            userInfo = null
        }
        // postValue allows calls from any thread. Observers receive the value later on the main
        // thread, and only the latest one if several are posted in quick succession.
        getUserInfoLiveData().postValue(userInfo)
    }

    /**
     * 保存Token到内存和持久化存储。
     * 计算Token有效期，保存到本地存储，并更新HTTP请求头。
     *
     * @param bean 待保存的Token对象
     */
    fun saveToken(bean: TokenBean) {
        // maxAge is read as seconds and turned into an absolute millisecond deadline. For example,
        // maxAge 7200 saved at T gives T + 7,200,000. The passed bean is mutated before it is
        // serialized.
        bean.loginValidity = System.currentTimeMillis() + bean.maxAge * 1000
        HttpClient.getInstance().addHeader(bean.token, "Authorization")
        ServiceLocator.addHeader(bean.token, "Authorization")
        SpUtil.put("SP_TOKEN", GsonHelper.toJson2(bean))
        // Memory is updated last, after both headers and storage.
        currentToken = bean
    }


    /**
     * 监听登录状态变更事件。
     * 当登录状态变为未登录时，清除用户信息和Token。
     *
     * @param event 登录状态变更事件
     */
    @Subscribe
    fun onLoginStateChange(event: LoginStateEvent) {
        // Only logged-out events act here; LoginStateEvent(true) is ignored.
        if (!event.isLoggedIn()) {
            setUserInfo(null)
            getUserInfoLiveData().postValue(null)
            clearToken()
        }
    }
}
