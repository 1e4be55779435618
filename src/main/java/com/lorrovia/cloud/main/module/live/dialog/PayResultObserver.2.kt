package com.lorrovia.cloud.main.module.live.dialog

import com.bh.pay.core.PayResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Only onNext and onComplete reach the dialog; subscribe and error events are ignored.
 */
class PayResultObserver(private val fragment: SendGiftDialog) : Observer<PayResult> {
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
    }

}
