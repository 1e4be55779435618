/*
 * Backs a course screen by loading the course detail, publishing its purchase and follow flags,
 * and then loading up to ten recommended courses from the same agency. The catalogue and the saved
 * playback position are fetched separately. Learning-log posts and follow changes read the course
 * and agency ids from the cached detail, so they do nothing until loadCourseDetail has succeeded.
 * The update methods change that cached bean in place and post only the matching flag LiveData.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import app.session.PageUtils
import app.network.client.ServiceLocator
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.CourseMenuBean
import com.lorrovia.cloud.main.bean.LastSectionBean
import com.lorrovia.cloud.main.bean.SectionBean
import com.lorrovia.cloud.main.bean.VideoPlayTimeBean
import com.lorrovia.cloud.main.bean.VideoProgressReqBean
import com.lorrovia.cloud.module_service.http.RespLiveData
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.ui.mvvm.BaseViewModel
import com.lorrovia.cloud.module_service.ext.launchOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CourseViewModel(app: Application) : BaseViewModel(app) {

    val courseDetailLiveData: RespLiveData<CourseDetailBean> by lazy { RespLiveData() }
    val hasBuyLiveData: MutableLiveData<Boolean?> by lazy { MutableLiveData() }
    val followStateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val courseMenuLiveData: MutableLiveData<CourseMenuBean> by lazy { MutableLiveData() }
    val recommendListLiveData: MutableLiveData<List<CourseDetailBean>> by lazy { MutableLiveData() }
    private val courseApi: UserApi by lazy { ServiceLocator.get(UserApi::class.java) }
    val lastSectionLiveData: MutableLiveData<LastSectionBean?> by lazy { MutableLiveData() }

    private fun loadRecommend(agencyId: String?) {
        // Returns early when the detail has no agency, so no recommendation request is made.
        if (agencyId.isNullOrEmpty()) return
        launchOnMain {
            // Requests page 1 with a limit of 10.
            val result = courseApi.getAgencyCourses(
                agencyId,
                PageUtils.pageParamsWithLimit(1, 10)
            ).toResult()

            if (result.hasData()) {
                val data = result.data!!
                // A null list is posted as an empty list, so observers always get a non-null
                // value.
                recommendListLiveData.postValue(data.data ?: arrayListOf())
            }
        }
    }

    /**
     * 获取课程明细
     */
    fun loadCourseDetail(courseId: String) {
        launchOnMain {
            val result = courseApi.getCourseDetail(courseId).toResult()
            if (result.hasData()) {
                val bean: CourseDetailBean = result.data!!
                courseDetailLiveData.postSuccess(bean)
                // Posts the flags separately from the detail so the purchase and follow views can
                // observe them on their own.
                hasBuyLiveData.postValue(bean.hasBuy)
                // When the course has no agency, this posts null.
                followStateLiveData.postValue(bean.agency?.isFollow)
                // Recommendations are loaded only after a detail load returns data.
                loadRecommend(bean.agency?.id)
            }
            if (result.hasError()) {
                courseDetailLiveData.postFailure(result.error!!)
            }
        }
    }

    fun getCurrentCourseId(): String? {
        // Stays null until a detail load has posted success.
        return courseDetailLiveData.value?.data?.id
    }

    /**
     * 获取课程目录
     */
    fun loadCourseVideo(courseId: String) {
        launchOnMain {
            val result = courseApi.getCourseDownloadInfo(courseId).toResult()
            if (result.hasData()) {
                val bean: CourseMenuBean = result.data!!
                courseMenuLiveData.postValue(bean)
            }
        }
    }

    /**
     * 获取视频播放的进度
     */
    fun loadSectionProgress(courseId: String, fileId: String?, cb: (Int) -> Unit) {
        launchOnMain {
            // Waits two seconds before requesting the stored position. A null fileId throws at the
            // next line, inside the coroutine.
            delay(2000)
            val result = courseApi.getVideoPlayTimeByCourse(courseId, fileId!!).toResult()
            if (result.hasData()) {
                val bean: VideoPlayTimeBean = result.data!!
                // The callback runs only when data comes back; on error it is never called.
                cb(bean.timestamp)
            }
        }
    }

    /**
     * 记录学习进度
     */
    fun postLearnProgress(sectionId: String) {
        launchOnMain {
            val courseId = getCurrentCourseId()
            // Without a loaded detail, the section visit is not logged.
            if (!courseId.isNullOrEmpty()) {
                courseApi.postCourseLog(courseId, sectionId)
            }
        }
    }

    fun reportProgress(bean: SectionBean?, progress: Int) {
        // A null section or a progress of zero sends nothing.
        if (bean == null || progress == 0) return
        // Runs on the IO dispatcher in its own scope, which is not tied to the ViewModel.
        // runCatching absorbs any failure, including a section with no video.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // 第二个参数使用默认值
                val reqBean = VideoProgressReqBean(
                    bean.course_id,
                    fileId = bean.video!!.file_id,
                    timestamp = progress,
                    sectionId = bean.id
                )
                courseApi.postVideoPlayTime(reqBean)
            }

        }
    }

    fun updateHasBuy(hasBuy: Boolean) {
        if (courseDetailLiveData.value?.isSuccess == true) {
            // Changes the cached bean without re-posting it, so only hasBuyLiveData notifies
            // observers.
            courseDetailLiveData.value!!.data?.hasBuy = hasBuy
        }
        hasBuyLiveData.postValue(hasBuy)
    }

    fun updateHasFavorite(hasFavorite: Boolean) {
        if (courseDetailLiveData.value?.isSuccess == true) {
            // Only the cached bean changes; no LiveData is posted for the favorite state.
            courseDetailLiveData.value!!.data?.hasFavorite = hasFavorite
        }
    }

    fun updateFollowState(isFollow: Boolean, resultCb: (Boolean) -> Unit) {
        launchOnMain {
            val vendorId = courseDetailLiveData.value?.data?.agency?.id
            if (vendorId.isNullOrEmpty()) return@launchOnMain
            // A value of false unfollows the agency and true follows it.
            val result = if (isFollow.not()) {
                courseApi.unfollowAgency(vendorId).toResult()
            } else {
                courseApi.followAgency(vendorId).toResult()
            }

            // The cache, the LiveData and the callback are updated only on success; on an error
            // nothing changes and resultCb is not called.
            if (result.hasData()) {
                result.data!!
                if (courseDetailLiveData.value?.isSuccess == true) {
                    courseDetailLiveData.value!!.data?.agency?.isFollow = isFollow
                }
                followStateLiveData.postValue(isFollow)
                resultCb(isFollow)
            }
        }
    }
}
