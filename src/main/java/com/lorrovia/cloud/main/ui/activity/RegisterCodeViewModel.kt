/*
 * Activates an account with a registration code and then refreshes the session token, reporting
 * the outcome through one Boolean callback. The work runs inside launchOnMain. Each API response
 * is converted with toResult and checked with hasData and hasError.
 */
package com.lorrovia.cloud.main.ui.activity

import androidx.lifecycle.ViewModel
import app.api.UserApi
import app.api.UserApi2
import app.session.SessionManager
import app.network.client.ServiceLocator
import app.util.ToastUtils
import com.lorrovia.cloud.module_service.ext.launchOnMain
import com.lorrovia.cloud.module_service.http.toResult

class RegisterCodeViewModel : ViewModel() {

    /**
     * Sends the current session token under "token" and stores the returned token with
     * SessionManager. On an error result it reports false and toasts the error message.
     */
    private suspend fun refreshToken(callback: (ret: Boolean) -> Unit) {
        val api = ServiceLocator.get(UserApi::class.java)
        val results =
            api.refreshToken(hashMapOf("token" to SessionManager.getToken())).toResult()
        if (results.hasData()) {
                val token = results.data!!
                SessionManager.saveToken(token)
                callback(true)
            }
        if (results.hasError()) {
            val response = results.error!!
            callback(false)
            ToastUtils.show(response.message)
        }
    }

    fun activeAccount(code: String, cb: (ret: Boolean) -> Unit) {
        launchOnMain({
            val api2 = ServiceLocator.get(UserApi2::class.java)
            val results = api2.activateAccount(hashMapOf("registration_code" to code)).toResult()
            if (results.hasData()) {
                    // The activation payload is not used; only the presence of data decides the
                    // next step.
                    results.data!!
                    // an activated account needs a fresh token before it is reported as done
                    refreshToken(cb)
                }
            if (results.hasError()) {
                val response = results.error!!
                // A failed activation reports false here. On success, cb gets its value from
                // refreshToken instead.
                cb(false)
                ToastUtils.show(response.message)
            }
        })
    }
}
