/*
 * Observer for paged responses that dispatches on code, passing the inner data to onSuccess and
 * then, with the paging info, to onPageSuccess. onComplete runs after each response or error.
 */
package com.lorrovia.cloud.module_service.http

import android.text.TextUtils

import com.lorrovia.cloud.module_service.http.bean.PagerBean
import com.lorrovia.cloud.module_service.http.bean.ResponsePageBean

import app.lifecycle.DisposableManager

import app.util.LogUtil
import app.util.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class PageObserver<T>(private val tag: String) : Observer<ResponsePageBean<T>> {


    /**
     * Only logs by default, unlike BeanObserver, which also shows a toast.
     */
    open fun onFailed(msg: String?) {
        LogUtil.logDebug(msg)
    }

    override fun onNext(t: ResponsePageBean<T>) {
        when (t.code) {
            // Code 0 is treated as a failure with the error field.
            0 -> onFailed(t.error)
            200 -> {
                if (t.data != null) {
                    onSuccess(t.data!!.data)
                    // Expects paging to be non-null whenever data is present.
                    onPageSuccess(t.data!!.data as T, t.data!!.paging!!)
                } else {
                    onFailed("return null")
                }
            }
            40022 -> onFailed(t.error)
            // Both codes toast the error field; no login event is posted here.
            40003, 40013 -> showAlert(t.error)
            else -> onFailed(t.msg)
        }
        onComplete()
    }

    fun showAlert(alert: String) {
        ToastUtils.showToast(alert)
    }

    override fun onError(e: Throwable) {
        onFailed(e.message)
        onComplete()
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        if (!TextUtils.isEmpty(tag))
            DisposableManager.getInstance().addDisposable(d, tag)
    }

    abstract fun onSuccess(bean: T?)

    open fun onPageSuccess(data: T, pagerBean: PagerBean) {

    }
}
