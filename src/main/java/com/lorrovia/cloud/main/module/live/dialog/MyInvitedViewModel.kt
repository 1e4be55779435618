/*
 * Loads the invite records of one live through LiveApi and publishes the outcome on
 * winningRecords, from which observers read either a list or an error.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.app.Application
import app.network.client.ServiceLocator
import app.api.LiveApi
import com.lorrovia.cloud.main.bean.WinningRecordBean
import com.lorrovia.cloud.module_service.http.RespLiveData
import com.lorrovia.cloud.module_service.http.bean.BasePagerBean
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.ui.mvvm.BaseViewModel

class MyInvitedViewModel(app: Application) : BaseViewModel(app) {

    val winningRecords by lazy {
        RespLiveData<List<WinningRecordBean>>()
    }

    fun getInvitedList(liveId: String) {
        bNoLoading({
            // The data and error checks are independent, so a result carrying neither posts
            // nothing and observers keep their last value.
            ServiceLocator.get(LiveApi::class.java).getLiveInvites(liveId).toResult().apply {
                if (hasData()) {
                    // The records are unwrapped from the pager bean's inner data with unchecked
                    // casts.
                    winningRecords.postSuccess((data as BasePagerBean).data as List<WinningRecordBean>)
                }
                if (hasError()) {
                    winningRecords.postFailure(error!!)
                }
            }
        })
    }
}
