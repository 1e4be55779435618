/*
 * Binds an ImmersionBar helper to a host's lifecycle by keeping one ImmersionDelegate inside this
 * fragment and forwarding onActivityCreated, onConfigurationChanged, onResume and onDestroy to it.
 * The first get call, with either overload, creates the delegate, and later calls reuse it until
 * onDestroy drops it, so the callbacks do nothing before a get call.
 */
package com.lorrovia.bar.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * <p>描述：实现Fragment绑定Activity生命周期。且避免重复创建 ImmersionDelegate 对象</p>
 */
public final class SupportRequestManagerFragment extends Fragment {
    /**
     * Null until the first get call and again after onDestroy.
     */
    private ImmersionDelegate mDelegate;

    /**
     * Only the first call's argument is used; while the delegate exists, a different object passed
     * here is ignored.
     */
    public ImmersionBar get(Object object) {
        if (mDelegate == null) {
            mDelegate = new ImmersionDelegate(object);
        }
        return mDelegate.get();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mDelegate != null) {
            // Passes the configuration read from the fragment's resources at this moment.
            mDelegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDelegate != null) {
            mDelegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDelegate != null) {
            mDelegate.onDestroy();
            // Cleared so that a get call after destruction builds a new delegate.
            mDelegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDelegate != null) {
            mDelegate.onResume();
        }
    }

    /**
     * Shares the field with get(Object), so whichever overload runs first decides how the delegate
     * is built.
     */
    public ImmersionBar get(Activity activity, Dialog dialog) {
        if (mDelegate == null) {
            mDelegate = new ImmersionDelegate(activity, dialog);
        }
        return mDelegate.get();
    }
}
