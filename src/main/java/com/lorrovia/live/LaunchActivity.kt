/*
 * Launch screen that reads a stored privacy flag off the main thread's flow inside a coroutine
 * scope. While the flag is true it shows the privacy dialog and stays on this screen. Otherwise it
 * initialises crash reporting, waits 500 ms and opens HomeActivity. A state restore skips all of
 * this and goes straight home.
 */
package com.lorrovia.live

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.live.b.BuglyConfig
import com.lorrovia.live.dialog.PrivacyAlertDialog
import com.dranorix.lib.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session.SessionManager
import app.util.SpUtil

class LaunchActivity : BaseActivity() {
    /**
     * Created in onStart and cancelled in onSaveInstanceState and onDestroy, so pending navigation
     * stops when the activity is saved or destroyed.
     */
    private var startupJob: CoroutineScope? = null
    private var privacyDialog: Dialog? = null


    /**
     * Returns true when the dialog is due, which tells the caller not to navigate. Crash reporting
     * is set up only on the path that returns false.
     */
    private fun checkPrivacyResult(
        privacyMode: Boolean
    ): Boolean {
        // 弹出隐私声明
        if (privacyMode && !isFinishing) {
            var fd = PrivacyAlertDialog()
            var fm = supportFragmentManager
            // The tag lookup keeps a second start from stacking another dialog.
            if (fm.findFragmentByTag(PrivacyAlertDialog::class.java.name) == null) {
                fd.show(fm, PrivacyAlertDialog::class.java.name)
            }
            return true
        }
        BuglyConfig.Setup.init(applicationContext)
        return false
    }

    private fun jumpToHome() {
        val intent = Intent(applicationContext, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun initView() {
        ImmersionBar
            .with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun initData() {

    }

    /**
     * Going home happens before super.onCreate. super still runs afterwards, but finish has
     * already been requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 从保存的状态恢复时直接进入HomeActivity
        if (savedInstanceState != null) {
            jumpToHome()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        startupJob?.cancel()
        privacyDialog?.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.app_activity_launch
    }

    override fun onSaveInstanceState(outState: Bundle) {
        startupJob?.cancel()
        super.onSaveInstanceState(outState)
    }

    /**
     * The flag defaults to true when nothing is stored, so a fresh install always shows the dialog
     * first.
     */
    override fun onStart() {
        startupJob = MainScope()
        startupJob!!.launch {
            async {
                SessionManager.applyAuthHeader()

                // 读取privacy配置
                return@async SpUtil.get("PRIVACY", true) as Boolean
            }.await().let {
                if (!checkPrivacyResult(it)) {
                    delay(500)
                    jumpToHome()
                }
            }
        }
        super.onStart()
    }
}
