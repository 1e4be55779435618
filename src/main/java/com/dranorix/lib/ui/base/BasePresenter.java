/*
 * Presenter base that holds its view only through a WeakReference, so the presenter does not keep
 * the view alive. attachView stores the view and derives TAG; detachView disposes work under that
 * tag and drops the reference. isViewAttached reports whether attach happened since the last
 * detach, and the lifecycle callbacks are empty hooks.
 */
package com.dranorix.lib.ui.base;

import app.lifecycle.DisposableManager;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    private WeakReference<V> viewRef;

    protected String TAG = "";

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onCreate() {

    }

    public void attachView(V view) {
        this.viewRef = new WeakReference<>(view);
        // TAG is the view's hash code as text. It names the disposables cleared in detachView.
        TAG = String.valueOf(view.hashCode());
    }

    public void detachView() {
        if (viewRef != null) {
            DisposableManager.getInstance().dispose(TAG);
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * 判断是否有View与Presenter绑定。
     */
    public boolean isViewAttached() {
        return viewRef != null;
    }


    public V getView() {
        // This can return null even while attached, once the view has been garbage-collected.
        return viewRef != null ? viewRef.get() : null;
    }

    public void hideViewLoading() {
        if (viewRef != null && viewRef.get() != null) {
            getView().hideLoading();
        }
    }
}
