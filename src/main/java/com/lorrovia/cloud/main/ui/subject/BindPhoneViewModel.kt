/*
 * Holds the network calls behind phone binding. bindPhone runs a coroutine request and reports
 * back to the caller through a success callback and a failure callback. sendVerifyCode fires an Rx
 * request whose outcome is shown only as toasts by VerifyCodeCallback.
 */
package com.lorrovia.cloud.main.ui.subject

import androidx.lifecycle.ViewModel
import app.api.UserApi2
import app.network.client.HttpClient
import app.network.client.ServiceLocator
import app.network.rx.RxSchedulers
import app.session.SessionManager
import app.util.ToastUtils
import com.lorrovia.cloud.main.bean.ChangePhoneParamsBean
import com.lorrovia.cloud.main.bean.PhoneVerifyBean
import com.lorrovia.cloud.main.bean.TokenBean
import com.lorrovia.cloud.module_service.ext.launchOnMainWithDefaults
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.lorrovia.cloud.module_service.http.toResult

class BindPhoneViewModel: ViewModel() {

    fun bindPhone(phone: String, code:String, successCb:()->Unit, onFailCb:()->Unit){
        launchOnMainWithDefaults(block = {
            val result = ServiceLocator.get(UserApi2::class.java)
                .bindPhone(ChangePhoneParamsBean(phone, code, "")).toResult()
            if (result.hasData()) {
                val bean: TokenBean = result.data!!
                //绑定手机号需要重新获取个人信息
                SessionManager.fetchUserInfo()
                successCb()
            }
            if (result.hasError()) {
                // Falls back to a generic message when the error carries no message text, then
                // lets the caller hide its loading state.
                ToastUtils.show(result.error!!.message ?: "遇到错误，请重试")
                onFailCb()
            }
        })
    }

    //获取验证码
    fun sendVerifyCode(phone:String){
        // The call returns at once. Its result reaches only VerifyCodeCallback and is never passed
        // back to the caller.
        HttpClient.getInstance().create(UserApi2::class.java)
            .sendVerificationCode(phone)
            .compose(RxSchedulers.ioMain())
            .subscribe(VerifyCodeCallback())
    }
    class VerifyCodeCallback : BeanObserver<PhoneVerifyBean>("") {
        override fun onSuccess(bean: PhoneVerifyBean?) {
            // A null bean produces no message, and onFailed is not called either.
            if (bean != null){
                ToastUtils.show("获取验证码成功")
            }
        }

        override fun onFailed(message: String?) {
            super.onFailed(message)
            // Shown after the base handling in super, whatever message the failure carried.
            ToastUtils.show("获取验证码失败，请重试")
        }
    }
}
