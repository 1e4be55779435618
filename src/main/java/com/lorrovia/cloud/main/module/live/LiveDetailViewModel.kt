/*
 * Backs a live-session detail screen by requesting data from two API services, the user API and
 * the live API, and publishing the results to LiveData fields or to callbacks supplied by the
 * caller. Each request runs inside bNoLoading or bLoading from BaseViewModel, converts the
 * response with toResult, and then branches on hasData and hasError. The detail held in
 * detailLiveData is shared state: buyLive, changeFollowStatus and getInvitorRank read or change it
 * only when its last posted value was a success. Assign liveId before making calls, because most
 * requests send it.
 */
package com.lorrovia.cloud.main.module.live

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.LiveApi
import app.api.UserApi
import app.session.PageUtils
import app.network.client.ServiceLocator
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.LiveGiftRespBean
import com.lorrovia.cloud.main.bean.LiveInvitedRankRespBean
import com.lorrovia.cloud.main.bean.LiveInvitorRankBean
import com.lorrovia.cloud.main.bean.LiveNotifyQrCodeBean
import com.lorrovia.cloud.main.bean.LiveWinningRecordBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.module_service.http.RespLiveData
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.ui.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveDetailViewModel(app: Application) : BaseViewModel(app) {
    private val agencyService by lazy { ServiceLocator.get(UserApi::class.java) }
    private val liveService by lazy { ServiceLocator.get(LiveApi::class.java) }
    val countLiveData by lazy { MutableLiveData<Int>() }
    val detailLiveData by lazy { RespLiveData<LiveDetailBean>() }
    val detailListLiveData by lazy { MutableLiveData<List<LiveDetailBean>>() }
    val invitedRankLiveData by lazy { RespLiveData<LiveInvitedRankRespBean>() }
    val giftLiveData by lazy { RespLiveData<LiveGiftRespBean>() }
    val followStatusLiveData by lazy { MutableLiveData<Boolean>() }


    /**
     * Every request except getReconData sends this id, and it is also the default argument of
     * getDetail.
     */
    var liveId = ""
    fun buyLive(result: (Boolean) -> Unit, toPay: (String) -> Unit, buySuccess: () -> Unit) {
        bNoLoading({
            val httpResult = liveService.buyLive(liveId).toResult()
            if (httpResult.hasData()) {
                val any = httpResult.data!!
                // need_pay hands the order number to the payment flow; otherwise the purchase
                // completed without payment. result(true) follows either way, while an error gives
                // result(false).
                if (any.need_pay) {
                    toPay(any.order_no)
                } else {
                    // The success check protects the data!! dereference. The cached bean is marked
                    // as bought and posted again, so observers redraw from the same object.
                    if (detailLiveData.value != null && detailLiveData.value!!.isSuccess) {
                        val bean = detailLiveData.value!!.data!!
                        bean.hasBuy = true
                        detailLiveData.postSuccess(bean)
                    }
                    buySuccess()
                }
                result(true)
            }
            if (httpResult.hasError()) {
                httpResult.error!!
                result(false)
            }
        })
    }

    fun changeFollowStatus(result: (Boolean) -> Unit) {
        bLoading({
            // With no detail or no agency loaded, the block returns early and result is never
            // called.
            val mLiveDetail = detailLiveData.value?.data ?: return@bLoading
            val agency = mLiveDetail.agency ?: return@bLoading
            // The cached isFollow flag picks the call: follow sends liveId as an extra parameter,
            // and unfollow sends only the agency id.
            if (!agency.isFollow) {
                val httpResult = agencyService.followAgencyWithParams(
                    agency.id, hashMapOf("liveId" to liveId)
                ).toResult()
                if (httpResult.hasData()) {
                    httpResult.data!!
                    if (detailLiveData.value != null && detailLiveData.value!!.isSuccess) {
                        val bean = detailLiveData.value!!.data!!
                        bean.agency.isFollow = true
                        // followStatusLiveData changes only when the cached detail is a success,
                        // but result still reports the new state: true after a follow, false after
                        // an unfollow. On error neither happens.
                        followStatusLiveData.value = true
                    }
                    result(true)
                }
            } else {
                val httpResult = agencyService.unfollowAgency(agency.id).toResult()
                if (httpResult.hasData()) {
                    httpResult.data!!
                    if (detailLiveData.value != null && detailLiveData.value!!.isSuccess) {
                        val bean = detailLiveData.value!!.data!!
                        bean.agency.isFollow = false
                        followStatusLiveData.value = false
                    }
                    result(false)
                }
            }
        })
    }

    /**
     * id defaults to the current liveId at call time. A successful response also seeds
     * followStatusLiveData from the agency's isFollow flag.
     */
    fun getDetail(id: String = liveId, exceptionCb: ((Throwable) -> Unit)? = null) {
        bNoLoading({
            val httpResult = liveService.getLiveDetail(id).toResult()
            if (httpResult.hasData()) {
                val any = httpResult.data!!
                detailLiveData.postSuccess(any)
                followStatusLiveData.postValue(any.agency.isFollow)
            }
            if (httpResult.hasError()) {
                detailLiveData.postFailure(httpResult.error!!)
            }
        }) {
            // The second lambda receives the thrown exception, and the optional callback is run on
            // the main dispatcher.
            withContext(Dispatchers.Main) {
                exceptionCb?.let { it1 -> it1(it) }
            }
        }
    }

    fun getGiftRank() {
        bNoLoading({
            // This requests page 1 with a limit of 500, so the whole reward ranking arrives in one
            // page.
            val searchParams = PageUtils.pageParamsWithLimit(1, 500)
            val httpResult = liveService.getLiveReward(liveId, searchParams).toResult()
            if (httpResult.hasData()) {
                val any = httpResult.data!!
                giftLiveData.postSuccess(any)
            }
            if (httpResult.hasError()) {
                giftLiveData.postFailure(httpResult.error!!)
            }
        })
    }

    fun getInvitorRank(pageNo: Int) {
        bNoLoading({
            val searchParams = PageUtils.pageParams(pageNo)
            val httpResult = liveService.getLiveFission(liveId, searchParams).toResult()
            if (httpResult.hasData()) {
                val any = httpResult.data!!
                val mutableList = any.data!!.toMutableList()
                // Only on page 1, and only when the cached detail has fissionStatus set, a type 1
                // row holding fissionData is put at index 0. For example, 10 ranked invitors
                // become 11 rows with the reward row first, and later pages are not changed.
                if (pageNo == 1 && detailLiveData.value != null && detailLiveData.value!!.isSuccess) {
                    val mLiveDetail = detailLiveData.value!!.data!!
                    if (mLiveDetail.fissionStatus) {
                        val fissionItemBean = LiveInvitorRankBean().apply {
                            this.type = 1
                            this.invitedGiftData = mLiveDetail.fissionData
                        }
                        mutableList.add(0, fissionItemBean)
                    }
                }
                // The list with the inserted row replaces the response's own list before the whole
                // response is posted.
                any.data = mutableList
                invitedRankLiveData.postSuccess(any)
            }
            if (httpResult.hasError()) {
                invitedRankLiveData.postFailure(httpResult.error!!)
            }
        }, {
            // A thrown exception is wrapped and posted as a failure, so observers handle it the
            // same way as an API error.
            invitedRankLiveData.postFailure(Exception(it))
        })
    }

    val winningLiveData by lazy { RespLiveData<List<LiveWinningRecordBean>>() }
    fun getLiveWinningRecord() {
        bNoLoading({
            val httpResult = liveService.getLiveLotteryRecords(liveId).toResult()
            if (httpResult.hasData()) {
                val any = httpResult.data!!
                // Only the inner record list is posted, not the response wrapper.
                winningLiveData.postSuccess(any.data!!)
            }
            if (httpResult.hasError()) {
                winningLiveData.postFailure(httpResult.error!!)
            }
        })
    }


    /**
     * cb receives true with the QR-code bean on success, or false with null on an API error.
     */
    fun openWxAlert(cb: (progress: Boolean, bean: LiveNotifyQrCodeBean?) -> Unit) {
        bLoading({
            val httpResult = liveService.getLiveNotifyQrCode(liveId).toResult()
            if (httpResult.hasData()) {
                val any = httpResult.data!!
                cb(true, any)
            }
            if (httpResult.hasError()) {
                httpResult.error!!
                cb(false, null)
            }
        })
    }


    fun getReconData(orgId: String) {
        bNoLoading({
            // This asks for the first 10 lives filtered by this agency id with status "hot".
            val searchParams = PageUtils.pageParamsWithLimit(1, 10).apply {
                put("agency_id", orgId)
                put("status", "hot")
            }
            val httpResult = agencyService.getLiveList(searchParams).toResult()
            if (httpResult.hasData()) {
                val v = httpResult.data!!
                // A null or empty list becomes a new empty list, so observers never receive null.
                // API errors post nothing at all.
                if (v.data == null || v.data!!.isEmpty()) {
                    detailListLiveData.postValue(ArrayList())
                } else {
                    detailListLiveData.postValue(v.data)
                }

            }
        })
    }

    /**
     * Uses the same callback contract as openWxAlert: true with the bean, or false with null on
     * error.
     */
    fun getShareInfo(cb: (progress: Boolean, bean: ShareInfoBean?) -> Unit) {
        bLoading({
            val httpResult = liveService.getShareInfo(liveId).toResult()
            if (httpResult.hasData()) {
                val any = httpResult.data!!
                cb(true, any)
            }
            if (httpResult.hasError()) {
                httpResult.error!!
                cb(false, null)
            }
        })
    }

}
