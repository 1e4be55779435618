/*
 * Presenter contract that maps each lifecycle event to a method through OnLifecycleEvent, so a
 * presenter added as an observer to an activity or fragment lifecycle receives onCreate through
 * onDestroy without manual forwarding.
 */
package com.dranorix.lib.ui.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.dranorix.lib.ui.mvvm.MyLifecycleObserver;

public interface IPresenter<V extends IBaseView> extends MyLifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    void onPause();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Override
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Override
    void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void onDestroy();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    void onCreate();

}
