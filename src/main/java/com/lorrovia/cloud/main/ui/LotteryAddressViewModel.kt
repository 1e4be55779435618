/*
 * Submits an address update through AddressApi on the main coroutine context and reports the
 * outcome to a callback. The stored job keeps only one request in flight at a time.
 */
package com.lorrovia.cloud.main.ui

import androidx.lifecycle.ViewModel
import app.network.client.ServiceLocator
import app.api.AddressApi
import com.lorrovia.cloud.main.bean.AddressParamsBean
import com.lorrovia.cloud.module_service.ext.launchOnMain
import com.lorrovia.cloud.module_service.http.toResult
import kotlinx.coroutines.Job

class LotteryAddressViewModel : ViewModel() {

    private var job: Job? = null

    fun onSubmit(bean: AddressParamsBean, cb: (success: Boolean) -> Unit) {
        // A call made while the previous job is still active returns at once, and its callback is
        // never invoked.
        if (job?.isActive == true) {
            return
        }
        job = launchOnMain({
            val result = ServiceLocator.get(AddressApi::class.java)
                .updateAddress(bean)
                .toResult()
            // cb gets true when the result has data and false when it has an error.
            if (result.hasData()) {
                result.data!!
                cb.invoke(true)
            }

            if (result.hasError()) {
                result.error!!
                cb.invoke(false)
            }
        })
    }
}
