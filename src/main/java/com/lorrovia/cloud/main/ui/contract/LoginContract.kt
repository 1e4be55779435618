/*
 * Drives the login screen: the presenter sends verification-code, phone-login, WeChat-login and
 * user-info requests through UserApi2 on the io scheduler, and inner observers turn each reply
 * into view calls. Both login paths end the same way: a returned token is saved to SessionManager
 * and loadUserInfo runs, and its observer stores the user, calls the view's onPayClick and posts
 * LoginStateEvent(true). Phone login needs sendVerifyCode to run first, because it reuses the
 * number saved there. Loading is shown by requestTicket and by the phone-login subscription, and
 * hidden on failures or when the user-info request completes.
 */
package com.lorrovia.cloud.main.ui.contract

import app.event.LoginStateEvent
import com.lorrovia.cloud.main.R
import app.api.UserApi2
import app.session.SessionManager
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.ToastUtils
import app.share.wx.api.ServiceStatus
import com.lorrovia.cloud.main.bean.PhoneLoginBean
import com.lorrovia.cloud.main.bean.PhoneVerifyBean
import com.lorrovia.cloud.main.bean.TokenBean
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.main.bean.WxLoginBean
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.dranorix.lib.ui.base.BasePresenter
import io.reactivex.disposables.Disposable

interface LoginContract {

    class P : BasePresenter<ActionView>() {

        /**
         * Set only by sendVerifyCode and read by loginWithPhone, so the code request must come
         * before the login for the same number.
         */
        private var phoneNum: String = ""
        private var timestamp: String = ""

        fun loadUserInfo() {
            HttpClient.getInstance().create(UserApi2::class.java).getUserInfo().compose(RxSchedulers.io())
                .subscribe(LoginObserver(TAG))
        }

        fun sendVerifyCode(phone: String) {
            phoneNum = phone
            HttpClient.getInstance().create(UserApi2::class.java).sendVerificationCode(phone)
                .compose(RxSchedulers.io())
                .subscribe(PhoneVerifyObserver(TAG))
        }

        fun requestTicket() {
            // Loading stays visible when the captcha opens; only the unavailable branch hides it
            // here.
            getView()?.showLoading()
            if (ServiceStatus.getInstance().isAvailable()) {
                // The current time in milliseconds is kept in timestamp and also passed to
                // openCaptcha.
                timestamp = System.currentTimeMillis().toString()
                ServiceStatus.getInstance().openCaptcha(timestamp)
            } else {
                ToastUtils.show(DensityUtils.getString(R.string.service_unavailable))
                getView()?.hideLoading()
            }
        }

        fun loginWithWx(code: String) {
            HttpClient.getInstance().create(UserApi2::class.java).loginWithWx(WxLoginBean(code))
                .compose(RxSchedulers.io()).subscribe(WxLoginObserver(TAG))
        }

        /**
         * Pairs the entered code with phoneNum from the last sendVerifyCode call, so calling
         * sendVerifyCode again with another number changes which phone is logged in.
         */
        fun loginWithPhone(verifyCode: String) {
            HttpClient.getInstance().create(UserApi2::class.java).loginWithPhone(
                PhoneLoginBean(
                    phoneNum,
                    verifyCode
                )
            )
                .compose(RxSchedulers.io())
                .subscribe(PhoneLoginObserver(TAG))
        }

        /**
         * 微信登录返回Observer
         */
        inner class WxLoginObserver(key: String) : BeanObserver<TokenBean>(key) {

            override fun onSuccess(bean: TokenBean?) {
                // A null token goes to the base onFailed, which this class does not override, so
                // loading is hidden explicitly in that branch.
                bean?.run {
                    SessionManager.saveToken(this)
                    loadUserInfo()
                } ?: run {
                    onFailed(DensityUtils.getString(R.string.login_failed))
                    getView()?.hideLoading()
                }
            }
        }

        /**
         * 获取验证码返回Observer
         */
        inner class PhoneVerifyObserver(key: String) : BeanObserver<PhoneVerifyBean>(key) {
            override fun onSuccess(t: PhoneVerifyBean?) {
                t?.run {
                    getView()?.showToast(DensityUtils.getString(R.string.main_send_code_success))
                }
            }

            override fun onFailed(error: String?) {
                super.onFailed(error)
                getView()?.showToast(error)
            }
        }

        /**
         * 用户信息 Observer
         */
        inner class LoginObserver(key: String) : BeanObserver<UserInfoBean>(key) {
            /**
             * Final step of both login paths; a null body goes through onFailed, so the user sees
             * the failure text as a toast.
             */
            override fun onSuccess(bean: UserInfoBean?) {
                if (bean != null) {
                    SessionManager.setUserInfo(bean)
                    getView()?.onPayClick()
                    EventBusUtil.post(LoginStateEvent(true))
                } else {
                    onFailed(DensityUtils.getString(R.string.login_failed))
                }
            }

            override fun onComplete() {
                super.onComplete()
                getView()?.hideLoading()
            }

            override fun onFailed(error: String?) {
                super.onFailed(error)
                getView()?.showToast(error)
            }
        }

        /**
         * 手机号登录返回Observer
         */
        inner class PhoneLoginObserver(key: String) : BeanObserver<TokenBean>(key) {

            override fun onSuccess(bean: TokenBean?) {
                bean?.run {
                    SessionManager.saveToken(this)
                    loadUserInfo()
                } ?: onFailed(DensityUtils.getString(R.string.login_failed))
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                getView()?.showLoading()
            }

            override fun onFailed(error: String?) {
                super.onFailed(error)
                getView()?.showToast(error)
                getView()?.hideLoading()
            }
        }
    }
}
