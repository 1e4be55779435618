/*
 * LiveData of ReqResultBean whose helpers wrap data or an exception; postValue lets them be called
 * from background threads.
 */
package com.lorrovia.cloud.module_service.http

import androidx.lifecycle.MutableLiveData

import com.lorrovia.cloud.module_service.base.bean.ReqResultBean

class RespLiveData<T> : MutableLiveData<ReqResultBean<T>>() {

    fun postSuccess(data: T) {
        postValue(ReqResultBean.success(data))
    }

    fun postFailure(it: Exception) {
        postValue(ReqResultBean.failed(it))
    }
}
