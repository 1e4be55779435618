/*
 * RxJava observer that turns a ResponseBean into callbacks by its code: 200 goes to onSuccess,
 * some known error codes show a toast, and any other code goes to onFailed. Stream errors also
 * reach onFailed, and onComplete runs after each response or error.
 */
package com.lorrovia.cloud.module_service.http

import android.text.TextUtils

import com.lorrovia.cloud.module_service.http.bean.ResponseBean

import app.event.LoginStateEvent

import app.lifecycle.DisposableManager

import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.LogUtil
import app.util.ToastUtils

import com.lorrovia.cloud.main.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BeanObserver<T> : Observer<ResponseBean<T>> {
    private var tag: String? = null

    constructor(tag: String) {
        this.tag = tag
    }

    constructor() {

    }

    override fun onError(e: Throwable) {
        onFailed(e.message)
        onComplete()
    }

    open fun onFailed(msg: String?) {
        LogUtil.logDebug(msg)
        ToastUtils.showToast(msg)
    }

    override fun onSubscribe(d: Disposable) {
        // The no-argument constructor leaves tag null, so its disposable is not registered.
        if (!TextUtils.isEmpty(tag))
            DisposableManager.getInstance().addDisposable(d, tag)
    }

    override fun onNext(t: ResponseBean<T>) {
        when (t.code) {
            200 -> onSuccess(t.data)
            40022 -> showAlert(t.msg)
            // Code 40013 also broadcasts a logged-out event before the toast.
            40013 -> {
                // 未登录
                EventBusUtil.post(LoginStateEvent(false))
                val unlogin = DensityUtils.getString(R.string.main_un_login)
                showAlert(unlogin)
            }
            // 40003 shows the error field, not msg.
            40003 -> showAlert(t.error)
            else -> onFailed(t.msg)

        }
        // Called here too, so subclasses see onComplete after every response.
        onComplete()
    }

    fun showAlert(alert: String) {
        ToastUtils.showToast(alert)
    }

    override fun onComplete() {
    }

    abstract fun onSuccess(bean: T?)
}
