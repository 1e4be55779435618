/*
 * Handles an organization detail screen: the presenter fetches details and sends follow and
 * unfollow requests through AgencyApi, and one inner observer per request maps the reply to view
 * calls. Only the detail request shows and hides loading; follow and unfollow update the view
 * without it.
 */
package com.lorrovia.cloud.main.ui.contract

import app.api.AgencyApi
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.dranorix.lib.ui.base.BasePresenter
import io.reactivex.disposables.Disposable

interface OrgContract {

    class P : BasePresenter<OrgDetailView>() {

        /**
         * Sends followAgency; OrgRefreshObserver calls showFollowed only when the response body is
         * non-null.
         */
        fun refreshOrg(orgId: String) {
            HttpClient.getInstance().create(AgencyApi::class.java).followAgency(orgId)
                .compose(RxSchedulers.io()).subscribe(OrgRefreshObserver(TAG))
        }

        fun loadOrgDetail(orgId: String) {
            // An empty id skips the request, so neither loading nor an error state is shown.
            if (orgId.isEmpty()) return
            HttpClient.getInstance().create(AgencyApi::class.java).getAgencyDetail(orgId)
                .compose(RxSchedulers.io()).subscribe(OrgDetailObserver(TAG))
        }

        fun loadOrgStatus(orgId: String) {
            // Sends unfollowAgency; the result is reported through showUnfollowed.
            HttpClient.getInstance().create(AgencyApi::class.java).unfollowAgency(orgId)
                .compose(RxSchedulers.io()).subscribe(OrgStatusObserver(TAG))
        }

        /**
         * 关注机构
         */
        inner class OrgRefreshObserver(name: String) : BeanObserver<Any?>(name) {
            override fun onSuccess(t: Any?) {
                t?.let {
                    getView()?.showFollowed()
                }
            }
        }

        /**
         * 机构详情
         */
        inner class OrgDetailObserver(name: String) : BeanObserver<OrgDetailBean>(name) {
            /**
             * A missing body and a failed request both end in showOrgError, so the view has a
             * single error path.
             */
            override fun onSuccess(bean: OrgDetailBean?) {
                bean?.run {
                    getView()?.showOrgDetail(this)
                } ?: run {
                    getView()?.showOrgError()
                }
            }

            override fun onComplete() {
                super.onComplete()
                getView()?.hideLoading()
            }

            override fun onFailed(error: String?) {
                super.onFailed(error)
                getView()?.showOrgError()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                getView()?.showLoading()
            }
        }

        /**
         * 取消关注
         */
        inner class OrgStatusObserver(name: String) : BeanObserver<Any?>(name) {
            /**
             * A null body on success produces no view call.
             */
            override fun onSuccess(t: Any?) {
                t?.let {
                    getView()?.showUnfollowed()
                }
            }
        }
    }
}
