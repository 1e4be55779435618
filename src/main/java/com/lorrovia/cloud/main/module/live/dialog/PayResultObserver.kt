/*
 * Forwards Alipay results to a dialog. onNext maps PayResult.isSuccess to paySuccess or payFailed,
 * onError maps to payFailed, and onComplete only cancels the loading dialog. One observer serves
 * LiveGiftDialog and the other serves SendGiftDialog.
 */
package com.lorrovia.cloud.main.module.live.dialog

import app.share.alipay.PayResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PayResultObserver(private val dialog: LiveGiftDialog) : Observer<PayResult> {
    override fun onError(e: Throwable) {
        dialog.payFailed()
    }

    override fun onComplete() {
        dialog.mLoadingDialog?.cancel()
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: PayResult) {
        // paySuccess dismisses the dialog, while payFailed keeps it open, showing a toast and
        // cancelling loading.
        if (t.isSuccess()) {
            dialog.paySuccess()
        } else {
            dialog.payFailed()
        }
    }
}

/**
 * onNext, onError and onComplete reach the dialog; subscribe events are ignored.
 */
class SendGiftPayResultObserver(private val fragment: SendGiftDialog) : Observer<PayResult> {
    override fun onComplete() {
        fragment.mLoadingDialog?.cancel()
    }

    override fun onNext(t: PayResult) {
        if (t.isSuccess()) {
            fragment.paySuccess()
        } else {
            fragment.payFailed()
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        fragment.payFailed()
    }

}
