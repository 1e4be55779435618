/*
 * Sends a live reward payment for a given amount and hands back through a callback either true
 * with the resulting order or false with null.
 */
package com.lorrovia.cloud.main.module.live

import android.app.Application
import app.api.LiveApi
import app.network.client.ServiceLocator
import com.lorrovia.cloud.main.bean.OrderBean
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.ui.mvvm.BaseViewModel

class LiveGiftViewModel(app:Application):BaseViewModel(app) {

    private val api by lazy {
        ServiceLocator.get(LiveApi::class.java)
    }

    fun sendGift(liveId:String,money:Double,cb:(Boolean,OrderBean?)->Unit) = launchOniO({
        // The amount is multiplied by 100 and sent as the Double's string form, so 6.5 becomes
        // "650.0".
        api.buyLiveRewardV1(liveId, hashMapOf("total_amount" to (money*100).toString())).toResult().apply {
            if (hasData()){
                cb.invoke(true,data!!)
            }
            if (hasError()){
                error!!
                cb.invoke(false,null)
            }
        }
    })
}
