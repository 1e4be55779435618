package com.lorrovia.cloud.main.module.live.dialog

import com.bh.pay.ali.AliPayResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PayResultObserver(private val dialog: LiveGiftDialog) : Observer<AliPayResult> {
    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        dialog.mLoadingDialog?.cancel()
    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Each result routes to paySuccess or payFailed; onComplete hides the loading indicator.
     */
    override fun onNext(t: AliPayResult) {
        if (t.isSuccess()) {
            dialog.paySuccess()
        } else {
            dialog.payFailed()
        }
    }
}
