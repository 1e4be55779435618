/*
 * Manages the order list screen: the presenter loads pages of orders and cancels or deletes single
 * orders through OrderApi. Each request's observer shows loading on subscribe and hides it on
 * completion. The cancel and delete observers keep the list position the caller passed in, so on
 * success the view is told which row to update.
 */
package com.lorrovia.cloud.main.ui.contract

import app.api.OrderApi
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import com.lorrovia.cloud.main.bean.OrderDetailBean
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.lorrovia.cloud.module_service.http.PageObserver
import com.dranorix.lib.ui.base.BasePresenter
import io.reactivex.disposables.Disposable

interface OrderContract {

    class P : BasePresenter<OrderListView>() {

        fun cancelOrder(orderNo: String, position: Int) {
            HttpClient.getInstance().create(OrderApi::class.java).cancelOrder(orderNo)
                .compose(RxSchedulers.io())
                .subscribe(CancelOrderObserver(position, TAG))
        }

        fun deleteOrder(orderNo: String, position: Int) {
            HttpClient.getInstance().create(OrderApi::class.java).deleteOrder(orderNo)
                .compose(RxSchedulers.io())
                .subscribe(DeleteOrderObserver(position, TAG))
        }

        /**
         * The same query map goes to the observer, so the observer can tell first-page results
         * from later pages.
         */
        fun loadOrderList(queryMap: Map<String, String>) {
            HttpClient.getInstance().create(OrderApi::class.java).getOrders(queryMap)
                .compose(RxSchedulers.io())
                .subscribe(OrderListObserver(queryMap, this, TAG))
        }

        /**
         * Nested rather than inner, so it reaches the view through the presenter passed to it.
         */
        private class OrderListObserver(
            private val queryMap: Map<String, String>,
            private val presenter: P,
            name: String
        ) : PageObserver<MutableList<OrderDetailBean>>(name) {
            override fun onSuccess(list: MutableList<OrderDetailBean>?) {
                list?.run {
                    // 空状态处理
                    if (queryMap["page"] == "1" && isEmpty()) {
                        add(OrderDetailBean())
                    }
                    presenter.getView()?.showOrderList(this)
                }
            }

            override fun onComplete() {
                presenter.getView()?.hideLoading()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                presenter.getView()?.showLoading()
            }
        }

        /**
         * Reports success with the position it was built with; the response body is ignored.
         */
        inner class CancelOrderObserver(private val position: Int, name: String) :
            BeanObserver<Any?>(name) {

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                getView()?.showLoading()
            }

            override fun onSuccess(t: Any?) {
                getView()?.cancelSuccess(position)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        }

        /**
         * Works like CancelOrderObserver but calls deleteSuccess.
         */
        inner class DeleteOrderObserver(private val position: Int, name: String) :
            BeanObserver<Any?>(name) {

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                getView()?.showLoading()
            }

            override fun onSuccess(t: Any?) {
                getView()?.deleteSuccess(position)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        }

    }
}
