/*
 * Configures the Bugly upgrade module and then initializes Bugly crash reporting. The Beta
 * settings are assigned before Bugly.init, so they are in place when it starts.
 */
package com.lorrovia.live.b

import android.content.Context
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.live.R
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport

class BuglyConfig {

    companion object Setup {
        fun init(application: Context) {
            /** 配置Beta默认弹窗的Activity */
            Beta.canShowUpgradeActs.add(HomeActivity::class.java)
            // 是否自动初始化Bugly
            Beta.autoInit = true
            // 是否提示用户重启
            Beta.canNotifyUserRestart = true

            // 关闭热更新
            Beta.enableHotfix = false

            // 升级检查周期：2小时
            Beta.upgradeCheckPeriod = (2 * 1000 * 60 * 60).toLong()
            // 自定义布局
            Beta.upgradeDialogLayoutId = R.layout.app_dialog_upgrade

            // 配置应用ID和初始化Bugly
            Bugly.init(application, "", false)
            // 配置是否为开发设备，false设置为正式设备
            CrashReport.setIsDevelopmentDevice(application, false)
        }
    }
}
