/*
 * Runs an Alipay payment from a server-signed order string and hands the outcome to an RxJava
 * Observer. pay wraps doPay in an Observable, applies the shared scheduler transformer and
 * subscribes the observer. doPay makes the blocking payV2 call, wraps its result map in PayResult,
 * then emits that result once and completes.
 */
package app.pay.bridge

import android.app.Activity
import app.network.rx.RxSchedulers
import app.share.alipay.PayResult
import com.alipay.sdk.app.PayTask
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer

/**
支付宝支付

 */
object AlipayHelper {

    private fun doPay(
        activity: Activity,
        orderInfo: String,
        isShowLoading: Boolean,
        emitter: ObservableEmitter<PayResult>
    ) {
        val alipay = PayTask(activity)
        val pay = alipay.payV2(orderInfo, isShowLoading)
        val payResult = PayResult(pay, true)
        emitter.onNext(payResult)
        emitter.onComplete()
    }

    /*****************************************
     * 发起支付宝支付
     *
     * @param orderInfo 服务端已经签名好的支付信息String
     * @param isShowLoading 是否显示支付加载框
     * @param observer  接收支付结果
     *****************************************/
    fun pay(activity: Activity, orderInfo: String, isShowLoading: Boolean, observer: Observer<PayResult>) {
        // An exception thrown by payV2 inside this create block is passed on to the observer's
        // onError.
        Observable.create<PayResult> { emitter ->
            doPay(activity, orderInfo, isShowLoading, emitter)
        }.compose(RxSchedulers.applySchedulers())
            .subscribe(observer)
    }
}
