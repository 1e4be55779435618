/*
 * Loads the course schedule page by page from the user API and exposes the accumulated list as
 * LiveData. loadScheduleList starts a request, and onLoadMore, driven by a scroll watcher, fetches
 * the next page only while the previous page returned items. pageIndex, hasMore and scheduleJob
 * are shared by these calls, so a non-reload call is ignored while a request is active.
 * clearScheduleList empties the list without resetting paging.
 */
package com.lorrovia.cloud.main.ui.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import app.session.PageUtils
import app.network.client.ServiceLocator
import com.lorrovia.cloud.main.bean.CourseScheduleBean
import com.lorrovia.cloud.main.widget.PageScrollWatcher
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.ui.mvvm.BaseViewModel
import kotlinx.coroutines.Job

class ClassScheduleViewModel(app: Application) : BaseViewModel(app), PageScrollWatcher.LoadMoreListener {

    private var scheduleJob: Job? = null

    private var pageIndex = 1
        set(value) {
            field = value
        }

    /**
     * Starts false, so onLoadMore does nothing until a first load has returned items.
     */
    private var hasMore = false
        set(value) {
            field = value
        }

    private val scheduleListLazy = lazy {
        MutableLiveData<List<CourseScheduleBean>>(ArrayList())
    }

    val scheduleList: MutableLiveData<List<CourseScheduleBean>>
        get() = scheduleListLazy.value

    override fun onLoadMore() {
        if (hasMore) {
            loadScheduleList(false)
        }
    }

    /**
     * 加载课程记录
     */
    fun loadScheduleList(reload: Boolean) {
        // A reload cancels the running request and restarts at page 1; a cancelled job is no
        // longer active, so the check below lets the new request start.
        if (reload) {
            scheduleJob?.cancel()
            pageIndex = 1
        }

        if (scheduleJob?.isActive == true) {
            return
        }
        scheduleJob = launchOniO {
            val api = ServiceLocator.get(UserApi::class.java)
            val result = api.getCourseSchedule(PageUtils.pageParams(pageIndex)).toResult()
            result.apply {
                if (hasData()) {
                    val page = data!!
                    // Paging stops at the first empty page: page 1 with 10 items sets hasMore true
                    // and pageIndex 2; an empty page 2 sets hasMore false, leaves pageIndex at 2
                    // and posts the list unchanged.
                    hasMore = !page.data.isNullOrEmpty()
                    val newList = ArrayList<CourseScheduleBean>()
                    // On page 1 the fetched items replace the list; on later pages the current
                    // items are copied first and the new ones appended.
                    if (pageIndex > 1) {
                        scheduleList.value?.apply {
                            newList.addAll(this)
                        }
                    }

                    if (!page.data.isNullOrEmpty()) {
                        val list = page.data!!
                        newList.addAll(list)
                    }

                    if (hasMore) {
                        ++pageIndex
                    }
                    scheduleList.postValue(newList)
                }

                if (hasError()) {
                    val exception = error!!
                    // Posts the list as it is, so the refresh spinner stops on an error too.
                    scheduleList.postValue(scheduleList.value)
                }
            }
        }
    }

    /**
     * 清空课程列表
     */
    fun clearScheduleList() {
        scheduleList.postValue(ArrayList())
    }
}
