/*
 * Loads the home screen data, the recommended interest labels and the latest studied section
 * through service APIs. Home data and interest labels are posted as success or failure to LiveData
 * objects, each created lazily on first access through its getter or a load call. The
 * latest-section lookup reports through a callback instead, runs only when SessionManager has a
 * token, and waits two seconds before calling the API.
 */
package com.lorrovia.cloud.main.ui.model

import android.app.Application
import app.api.HomeDataApi
import app.api.UserApi
import app.session.SessionManager
import app.network.client.ServiceLocator
import com.lorrovia.cloud.main.bean.HomeDataBean
import com.lorrovia.cloud.main.bean.InterestLabelBean
import com.lorrovia.cloud.main.bean.LastSectionBean
import com.lorrovia.cloud.module_service.http.RespLiveData
import com.lorrovia.cloud.module_service.http.request
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.ui.mvvm.BaseViewModel
import com.lorrovia.cloud.module_service.ext.launchOnMain
import kotlinx.coroutines.delay

class HomeViewModel(application: Application) : BaseViewModel(application) {

    private val homeDataLiveData = lazy {
        RespLiveData<HomeDataBean>()
    }

    private val interestLabelLiveData = lazy {
        RespLiveData<List<InterestLabelBean>>()
    }

    fun getHomeData(): RespLiveData<HomeDataBean> {
        return homeDataLiveData.value
    }

    fun getInterestLabels(): RespLiveData<List<InterestLabelBean>> {
        return interestLabelLiveData.value
    }

    /**
     * 加载首页数据
     */
    fun loadHomeData() {
        // The second block posts its argument, wrapped in an Exception, as a failure on the same
        // home data LiveData.
        launchOniO({
            val api = ServiceLocator.get(HomeDataApi::class.java)
            val result = api.getHomeData().toResult()
            result.apply {
                // Data and error are checked separately, so a result reporting both would post a
                // success followed by a failure.
                if (hasData()) {
                    val dataModel = data!!
                    homeDataLiveData.value.postSuccess(dataModel)
                }

                if (hasError()) {
                    homeDataLiveData.value.postFailure(result.error!!)
                }
            }
        }, {
            homeDataLiveData.value.postFailure(Exception(it))
        })
    }

    /**
     * 检查最后一次学习
     */
    fun getLastSectionInfo(cb: ((Boolean, LastSectionBean?) -> Unit)?) {
        // Without a token nothing is launched and the callback is never invoked, so callers must
        // not wait on it.
        if (SessionManager.hasToken()) {
            launchOnMain {
                // 延迟2s后再调用这个接口
                delay(2000)
                val api = ServiceLocator.get(UserApi::class.java)
                val result = api.getLatestSection().toResult()
                result.apply {
                    if (hasData()) {
                        val model = data!!
                        // The callback is optional; with a null cb the request still runs but its
                        // result is discarded.
                        cb?.invoke(true, model)
                    }

                    if (hasError()) {
                        val exception = error!!
                        cb?.invoke(false, null)
                    }
                }
            }
        }

    }

    /**
     * 推荐兴趣列表
     */
    fun fetchUserRecommend() {
        launchOniO {
            // Uses request() rather than toResult(), and has no separate failure block, so
            // failures reach the LiveData only through hasError.
            request(ServiceLocator.get(HomeDataApi::class.java).getInterestLabels()).apply {
                if (hasData()) {
                    interestLabelLiveData.value.postSuccess(data!!)
                }

                if (hasError()) {
                    interestLabelLiveData.value.postFailure(error!!)
                }
            }
        }
    }

}
