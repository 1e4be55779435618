/*
 * Base activity that fixes setup order and teardown for subclasses. onCreate sets the layout from
 * getLayoutId, registers the activity in ActivityStack, then calls initView, initListeners and
 * initData in that order. onResume makes this class name the current tag in DisposableManager.
 * Teardown goes through release, and the released flag makes it run once even though onStop (when
 * finishing) and onDestroy both call it.
 */
package com.dranorix.lib.ui.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorrovia.live.alive.ActivityStack;
import app.lifecycle.DisposableManager;
import app.util.DialogUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * The tag is the runtime subclass's full name, so each activity class gets its own key for
     * logging and for the disposables cleared in release.
     */
    protected String tag = BaseActivity.this.getClass().getName();
    protected Dialog loadingDialog;
    protected boolean released = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.logInfo(tag, "：onCreate");
        super.onCreate(savedInstanceState);
        // The content view is set before initView so subclasses can look up their views there.
        setContentView(getLayoutId());
        ActivityStack.INSTANCE.register(this);
        initView();
        initListeners();
        initData();
    }

    @Override
    protected void onStart() {
        LogUtil.logInfo(tag, "：onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        LogUtil.logInfo(tag, "：onResume");
        super.onResume();
        DisposableManager.getInstance().setCurrentTag(tag);
    }

    @Override
    protected void onPause() {
        LogUtil.logInfo(tag, "：onPause");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        LogUtil.logInfo(tag, "：onRestart");
        super.onRestart();
    }

    @Override
    protected void onStop() {
        LogUtil.logInfo(tag, "：onResume");
        // Releasing at onStop while finishing frees disposables and the dialog before onDestroy,
        // which may arrive later.
        if (isFinishing()) {
            release();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogUtil.logInfo(tag, "onDestroy");
        super.onDestroy();
        release();
        ActivityStack.INSTANCE.unregister(this);
    }

    protected abstract @LayoutRes
    int getLayoutId();

    protected abstract void initView();

    protected void initListeners() {

    }

    protected abstract void initData();

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissDialog(loadingDialog);
    }

    protected void release() {
        if (released) {
            return;
        }
        DisposableManager.getInstance().dispose(tag);
        DialogUtils.dismissDialog(loadingDialog);
        released = true;
        onReleased();
    }

    /**
     * 资源释放完成后继续操作的入口
     */
    protected void onReleased() {

    }
}
