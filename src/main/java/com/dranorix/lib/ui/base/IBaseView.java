/*
 * Minimal view contract that presenters call back into for toasts and loading state.
 */
package com.dranorix.lib.ui.base;

public interface IBaseView {

    void showToast(String message);

    void hideLoading();

    void showLoading();
}
