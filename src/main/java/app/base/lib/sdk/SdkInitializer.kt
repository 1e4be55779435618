package app.base.lib.sdk

/**
 * Start-up hook for third-party SDKs, run by BaseApplication.initComponents. The SDKs this app
 * uses are started elsewhere: WeChat, QQ and SVGA by MyApplication.onCreate, Bugly by
 * LaunchActivity once the privacy terms are accepted; so nothing is left to start here.
 */
class SdkInitializer {
    fun init() {
    }
}
