/*
 * Holds one subject's detail and its agency's follow state as LiveData, and follows or unfollows
 * that agency through UserApi. setDetail must come first, because updateFollow reads the agency id
 * from detail and does nothing when the id is null or empty.
 */
package com.lorrovia.cloud.main.ui.subject.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.UserApi
import app.network.client.ServiceLocator
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.ext.launchOnMainWithDefaults
import com.lorrovia.cloud.module_service.http.toResult

/**
 * 专题-课程
 */
class SubjectCourseViewModel : ViewModel() {

    /** 是否关注 */
    val followState: MutableLiveData<Boolean?> by lazy { MutableLiveData() }

    /** 专题详情 */
    val detail: MutableLiveData<SubjectDetailBean> by lazy { MutableLiveData() }

    private val service by lazy { ServiceLocator.get(UserApi::class.java) }

    fun setDetail(detailBean: SubjectDetailBean) {
        detail.postValue(detailBean)
        // Posts null when the detail has no agency.
        followState.postValue(detailBean.agency?.isFollow)
    }

    /**
     * 机构关注: 关注或取消关注
     */
    fun updateFollow(isFollow: Boolean, resultCb: (Boolean) -> Unit) {
        launchOnMainWithDefaults({
            // setDetail uses postValue, so detail.value may not hold the new bean until the main
            // thread has handled that post.
            val id = detail.value?.agency?.id
            if (id.isNullOrEmpty()) return@launchOnMainWithDefaults
            (if (!isFollow) service.unfollowAgency(id) else service.followAgency(id)).toResult().apply {
                if (hasData()) {
                    data!!
                    // Changes the held bean in place, so detail reflects the new state without a
                    // new post; if the result has no data, followState and resultCb are left
                    // untouched.
                    detail.value!!.agency?.isFollow = isFollow
                    followState.postValue(isFollow)
                    resultCb(isFollow)
                }
            }
        })
    }
}
