/*
 * Application base that, on start, sets up DensityUtils, stores the subclass's channel in
 * AppInfoUtil.emptyText, then runs SDK initialization and configures logging with the debug flag
 * and a log tag that subclasses may override.
 */
package com.dranorix.lib.ui.base;

import android.app.Application;

import app.base.lib.sdk.SdkInitializer;
import app.util.AppInfoUtil;
import app.util.DensityUtils;
import app.util.LogUtil;

public abstract class BaseApplication extends Application {

    protected void initComponents() {
        new SdkInitializer().init();
        LogUtil.init(isDebug(), getLogTag());
    }

    public String getLogTag() {
        return "bh_common";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DensityUtils.init(this);
        AppInfoUtil.emptyText = getChannel();
        initComponents();
    }

    protected abstract boolean isDebug();

    protected abstract String getChannel();
}
