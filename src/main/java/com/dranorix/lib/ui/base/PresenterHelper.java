/*
 * Creates presenters reflectively through the no-argument constructor and attaches the view; if
 * instantiation fails, the stack trace is printed and null is returned. destroyPresenter detaches
 * a presenter and ignores null.
 */
package com.dranorix.lib.ui.base;

public class PresenterHelper {

    /**
     * P层对象创建
     *
     * @param view 实现了IBaseView的接口
     */
    public static <T extends BasePresenter> T createPresenter(Class clazz, IBaseView view) {
        T presenter = null;
        try {
            presenter = (T) clazz.newInstance();
            presenter.attachView(view);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return presenter;
    }

    /**
     * P层对象销毁
     */
    public static void destroyPresenter(BasePresenter presenter) {
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
