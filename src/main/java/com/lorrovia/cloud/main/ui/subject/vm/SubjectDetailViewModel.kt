/*
 * Loads a subject's detail from the subject API, marks which courses are bought and publishes the
 * detail through LiveData. The follow state lives in followLiveData, which the loaded detail's
 * isFollow seeds. toggleFollow picks follow or unfollow from the current value. Both paths change
 * the value before the request and change it back on error. A pending flag blocks a second request
 * until onFinally clears it. Share info comes back through a callback.
 */
package com.lorrovia.cloud.main.ui.subject.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.SubjectApi
import app.network.client.ServiceLocator
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.ext.launchOnIoWithDefaults
import com.lorrovia.cloud.module_service.ext.launchOnMain
import com.lorrovia.cloud.module_service.ext.launchOnMainWithDefaults
import com.lorrovia.cloud.module_service.http.toResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubjectDetailViewModel : ViewModel() {
    val detailLiveData: MutableLiveData<SubjectDetailBean> by lazy {
        MutableLiveData()
    }
    val followLiveData = MutableLiveData<Boolean>()
    /**
     * Set before a follow or unfollow launch and cleared in onFinally, so taps during a request
     * are ignored.
     */
    private var followPending = false

    private fun doFollowSubject(subjectId: String) {
        // A null value, meaning no detail has been loaded yet, still goes on to follow.
        if (followLiveData.value == true) return
        if (followPending) return
        followPending = true
        launchOnIoWithDefaults(block = {
            // Show the new state right away and roll it back if the request fails
            followLiveData.postValue(true)
            val followResult = ServiceLocator.get(SubjectApi::class.java).focusSubject(subjectId).toResult()
            if (followResult.hasData()) {

            }
            if (followResult.hasError()) {
                // The request failed, so restore the unfollowed state that was shown before the
                // early update.
                followLiveData.postValue(false)
            }
        }, onFinally = {
            followPending = false
        })
    }

    private fun doUnfollowSubject(subjectId: String) {
        if (followLiveData.value == false) return
        if (followPending) return
        followPending = true
        launchOnIoWithDefaults(block = {
            // Show the new state right away and roll it back if the request fails
            followLiveData.postValue(false)
            val result = ServiceLocator.get(SubjectApi::class.java).cancelFocus(subjectId).toResult()
            if (result.hasData()) {

            }
            if (result.hasError()) {
                // The cancel failed, so show the subject as followed again.
                followLiveData.postValue(true)
            }
        }, onFinally = {
            followPending = false
        })
    }

    fun toggleFollow(subjectId: String) {
        // Null and false both lead to follow, so a tap before the detail loads always tries to
        // follow.
        if (followLiveData.value == true) {
            doUnfollowSubject(subjectId)
        } else {
            doFollowSubject(subjectId)
        }
    }

    fun getShareInfo(subjectId: String, cb: (success: Boolean, bean: ShareInfoBean?) -> Unit) {
        launchOnMainWithDefaults(block = {
            val result = ServiceLocator.get(SubjectApi::class.java).getShareInfo(subjectId).toResult()
            if (result.hasData()) {
                val data = result.data!!
                // The two checks are independent, so if neither holds, cb is never called.
                cb.invoke(true, data)
            }
            if (result.hasError()) {
                cb.invoke(false, null)
            }
        })
    }

    fun getSubjectDetail(id: String, resultCb: (success: Boolean) -> Unit) {
        launchOnIoWithDefaults(block = {
            val result = ServiceLocator.get(SubjectApi::class.java).getSubjectDetail(id).toResult()
            if (result.hasData()) {
                val data = result.data!!
                // With buyClassArr [3, 7], courses 3 and 7 get hasBuy true and every other course
                // false; a null list leaves all hasBuy flags as they were.
                val buyClassArr = data.buyClassArr
                if (buyClassArr != null) {
                    data.courseList?.forEach { item ->
                        item.course.forEach { course ->
                            course.hasBuy = buyClassArr.contains(course.id)
                        }
                    }
                }
                // LiveData.value must be set on the main thread, so switch before publishing; this
                // also seeds the state that toggleFollow reads.
                withContext(Dispatchers.Main) {
                    detailLiveData.value = data
                    followLiveData.value = data.isFollow
                    resultCb.invoke(true)
                }
            }
            if (result.hasError()) {
                withContext(Dispatchers.Main) {
                    resultCb.invoke(false)
                }
            }
        }, onError = { e ->
            launchOnMain({
                resultCb.invoke(false)
            })
        })
    }
}
