/*
 * Activity base that creates a presenter from getPresenterClass, attaches this activity as its
 * view and adds it as a lifecycle observer, all before BaseActivity.onCreate runs, so the
 * presenter exists during initView and initData. release detaches and unregisters it, once.
 */
package com.dranorix.lib.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {
    protected T presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract Class<T> getPresenterClass();

    private void initPresenter() {
        if (presenter == null || !presenter.isViewAttached()) {
            presenter = PresenterHelper.createPresenter(getPresenterClass(), this);
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    protected void release() {
        if (released) {
            return;
        }
        PresenterHelper.destroyPresenter(presenter);
        getLifecycle().removeObserver(presenter);
        super.release();
    }

}
