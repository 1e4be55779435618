/*
 * Fragment base that builds its presenter in onActivityCreated before BaseFragment runs init, so
 * the presenter exists during initView and initData; a null presenter class skips creation.
 * onDestroyView detaches the presenter and removes it as a lifecycle observer before the base
 * class clears view state.
 */
package com.dranorix.lib.ui.base;

import android.os.Bundle;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment {
    protected T mPresenter;


    protected abstract Class<T> getPresenterClass();

    protected void initPresenter() {
        if(getPresenterClass() != null) {
            mPresenter = PresenterHelper.createPresenter(getPresenterClass(), this);
            //绑定生命周期
            getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //在super.onActivityCreated(savedInstanceState);方法前初始化
        initPresenter();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        PresenterHelper.destroyPresenter(mPresenter);
        getLifecycle().removeObserver(mPresenter);
        super.onDestroyView();
    }
}
