/*
 * Loads the gift list and places gift orders for a live session. getGiftContentList runs through
 * launchOnIo and publishes results with postValue on giftListLiveData. sendGift runs through
 * launchOnMain and reports to its callback: (true, order) when data arrives and (false, null) on
 * error.
 */
package com.lorrovia.cloud.main.module.live.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.client.ServiceLocator
import app.api.LiveApi
import com.lorrovia.cloud.main.bean.GiftContentBean
import com.lorrovia.cloud.main.bean.OrderBean
import com.lorrovia.cloud.module_service.ext.launchOnIo
import com.lorrovia.cloud.module_service.ext.launchOnMain
import com.lorrovia.cloud.module_service.http.toResult

class SendGiftViewModel : ViewModel() {
    private val apiService by lazy { ServiceLocator.get(LiveApi::class.java) }
    val giftListLiveData by lazy { MutableLiveData<List<GiftContentBean>>() }
    fun getGiftContentList() {
        launchOnIo({
            val response = apiService.getGifts().toResult()
            if (response.hasData()) {
                val giftList = response.data!!
                // Only the first load, while no list is held yet, marks the first gift as
                // selected. Later reloads are posted exactly as returned.
                if (giftListLiveData.value.isNullOrEmpty()) {
                    giftList.firstOrNull()?.isSelect = true
                }
                giftListLiveData.postValue(giftList)
            }
            if (response.hasError()) {
                response.error!!
            }
        })
    }

    fun sendGift(liveId: String, giftId: String, cb: (Boolean, OrderBean?) -> Unit) {
        launchOnMain({
            // The body carries only gift_id, while the live id travels as a separate argument.
            val params = hashMapOf("gift_id" to giftId)
            val response = apiService.buyLiveRewardV2(liveId, params).toResult()
            if (response.hasData()) {
                cb.invoke(true, response.data!!)
            }
            // The data and error checks are independent, so a response with neither leaves cb
            // uncalled.
            if (response.hasError()) {
                response.error!!
                cb.invoke(false, null)
            }
        })
    }
}
