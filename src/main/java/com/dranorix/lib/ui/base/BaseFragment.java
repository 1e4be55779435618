/*
 * Base fragment that inflates its layout, runs one-time setup once both the view and the host
 * activity exist, and wraps runtime permission requests with callbacks. onCreateView stores
 * rootView; onActivityCreated caches the host as BaseActivity and marks the fragment visible,
 * after which init runs initView, initViewModel and initData once. onDestroyView disposes work
 * under the class tag, dismisses the dialog and clears isInit, so a recreated view is set up
 * again. Callbacks are kept by permission name until onRequestPermissionsResult resolves them.
 */
package com.dranorix.lib.ui.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.lib.callback.PermissionCallback;
import app.lifecycle.DisposableManager;
import app.util.DialogUtils;
import app.util.LogUtil;
import app.util.PermissionUtil;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment implements IBaseView {
    /**
     * 请求授权码
     */
    protected static final int PERMISSION_REQ_CODE = 1;
    /**
     * The tag is the runtime class name and serves both as the log tag and as the
     * DisposableManager key disposed in onDestroyView.
     */
    protected String tag = BaseFragment.this.getClass().getName();
    protected Dialog mLoadingDialog;
    public BaseActivity mActivity;
    protected View rootView;
    protected boolean isVisible = false;
    protected boolean isInit = false;
    /**
     * 保存权限回调
     */
    private Map<String, PermissionCallback> mPermissionCallbackMap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.logInfo(tag, ":onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.logInfo(tag, ":onCreateView");
        rootView = inflater.inflate(getContentView(), container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.logInfo(tag, ":onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // The cast means only a BaseActivity can host this fragment; any other host throws
        // ClassCastException.
        mActivity = (BaseActivity) getActivity();
        isVisible = true;
        doInit();

    }

    /**
     * doInit is an overridable hook between onActivityCreated and init, so subclasses can delay or
     * redirect setup.
     */
    protected void doInit() {
        init();
    }

    protected void init() {
        // Setup runs only if it has not yet run and both isVisible and rootView are set; isInit is
        // set last, after initData returns.
        if (!isInit) {
            if (isVisible && rootView != null) {
                initView();
                initViewModel();
                initData();
                isInit = true;
            }
        }
    }

    protected abstract int getContentView();
    protected abstract void initView();

    protected void initViewModel() {
    }

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        LogUtil.logInfo(tag, ":onDestroyView");
        DisposableManager.getInstance().dispose(tag);
        DialogUtils.dismissDialog(mLoadingDialog);
        isInit = false;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        LogUtil.logInfo(tag, ":onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.logInfo(tag, ":onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.logInfo(tag, ":onResume");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.logInfo(tag, ":onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.logInfo(tag, ":onDestroy");
        super.onDestroy();
    }

    public boolean onBackPress() {
        return false;
    }

    protected void removeSelf(){
        // mActivity is assigned in onActivityCreated, so this works only after that call; commit
        // schedules the removal rather than performing it at once.
        mActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissDialog(mLoadingDialog);
    }

    @Override
    public void showLoading() {

    }

    public void showLoading(String message) {

    }

    /**
     * 申请权限，结果通过回调返回
     */
    protected void requestPermission(String permission, PermissionCallback callback) {
        if (mPermissionCallbackMap == null) {
            mPermissionCallbackMap = new HashMap<String, PermissionCallback>(4);
        }
        //无需申请时直接回调完成
        if (!PermissionUtil.isMarshmallowOrLater() || PermissionUtil.hasPermission(permission)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        if (callback != null) {
            // A new request for the same permission replaces the earlier callback; without a
            // callback the request is still made, but its result is dropped.
            mPermissionCallbackMap.put(permission, callback);
        }
        //发起权限申请
        requestPermissions(new String[]{permission}, PERMISSION_REQ_CODE);
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQ_CODE:
                // Only the first permission is looked up, matching requestPermission, which sends
                // one permission per request.
                PermissionCallback callback = mPermissionCallbackMap.get(permissions[0]);
                boolean isGranted = false;
                // Each pass overwrites isGranted, so the outcome is the status of the last entry;
                // with the single permission requested here that is its own status, and an empty
                // result array leaves it false, which reports denial.
                for (int status : grantResults) {
                    isGranted = status == PackageManager.PERMISSION_GRANTED;
                }
                if (callback != null) {
                    if (isGranted) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

}
