/*
 * Fetches the agreement texts through UserApi on an IO coroutine started by launchOniO and
 * publishes the outcome to infoLiveData.
 */
package com.lorrovia.cloud.main.ui.activity.mine.about

import android.app.Application
import com.lorrovia.cloud.main.bean.AboutInfoBean
import com.lorrovia.cloud.module_service.base.bean.ReqResultBean
import com.lorrovia.cloud.module_service.http.RespLiveData
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.ui.mvvm.BaseViewModel
import app.api.UserApi
import app.network.client.ServiceLocator

class AboutViewModel(app: Application) : BaseViewModel(app) {

    /**
     * One LiveData holds every document field; the detail screen picks the field it needs.
     */
    val infoLiveData: RespLiveData<AboutInfoBean> = RespLiveData()

    fun fetchAboutInfo() {
        launchOniO({
            ServiceLocator.get(UserApi::class.java).getAgreement().toResult().let {
                if (it.hasData())
                    // postValue is used because this runs on a background thread.
                    infoLiveData.postValue(ReqResultBean.success(it.data!!))
                if (it.hasError())
                    infoLiveData.postValue(ReqResultBean.failed(it.error!!))
            }
        })
    }
}
