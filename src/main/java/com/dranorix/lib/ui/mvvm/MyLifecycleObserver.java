package com.dranorix.lib.ui.mvvm;

import androidx.lifecycle.LifecycleObserver;

/**
 * Lifecycle callbacks of a presenter; IPresenter maps each one to its lifecycle event.
 */
public interface MyLifecycleObserver extends LifecycleObserver {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
