/*
 * Caches course title and cover per course id in the local database and fills gaps from the
 * course-detail API. getCourseInfoByIdSyncFromNet reads locally on an io thread and calls the
 * network only on a miss. A fetched result is handed to the callback first and then inserted, so a
 * later lookup of the same id is served locally.
 */
package com.lorrovia.cloud.main.db

import app.api.CourseApi
import app.callback.ImageCallback
import app.network.client.HttpClient
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.db.bean.CourseInfoBean
import com.lorrovia.cloud.module_service.http.BeanObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object CourseInfoBeanDao {
    /**
     * Inserts and updates lock on this object; deletes and reads do not.
     */
    @Synchronized
    fun insertCourseInfo(courseInfoBean: CourseInfoBean): Long {
        return DbManager.session.courseInfoBeanDao.insert(courseInfoBean)
    }

    @Synchronized
    fun updateCourseInfo(courseInfoBean: CourseInfoBean) {
        DbManager.session.courseInfoBeanDao.update(courseInfoBean)
    }

    fun deleteCourseById(courseId: String) {
        DbManager.session.courseInfoBeanDao.deleteByKey(courseId);
    }

    fun getCourseInfoById(courseId: String): CourseInfoBean? {
        val list = DbManager.session.courseInfoBeanDao.queryBuilder()
            .where(com.lorrovia.cloud.main.db.gen.CourseInfoBeanDao.Properties.CourseId.eq(courseId))
            .build()
            .list();

        return if (list.isNullOrEmpty()) {
            null
        } else {
            list.first()
        }
    }

    /**
     * 先从本地查找专辑信息，找不到时触发接口查询专辑信息
     */
    fun getCourseInfoByIdSyncFromNet(
        courseId: String,
        actionCallback: ImageCallback<CourseInfoBean>?,
    ) {
        // For a local hit the callback runs on the io thread; for a miss its thread depends on how
        // the API observable delivers its result.
        Observable.just(courseId)
            .subscribeOn(Schedulers.io())
            .map<Unit> {
                val courseInfo = getCourseInfoById(courseId)
                if (courseInfo == null) {
                    // The request is subscribed inside map and not returned, so the outer stream
                    // completes without waiting for it, and its errors reach only the inner
                    // onError.
                    HttpClient.getInstance().create(CourseApi::class.java)
                        .getCourseDetail(courseId)
                        .subscribe(object : BeanObserver<CourseDetailBean>() {
                            override fun onError(e: Throwable) {
                                actionCallback?.onError(e.message)
                            }

                            override fun onSuccess(bean: CourseDetailBean?) {
                                // A null body produces no callback at all.
                                if (bean != null) {
                                    val courseInfoBean = CourseInfoBean()
                                    courseInfoBean.courseId = bean.id
                                    courseInfoBean.coverPic = bean.cover_pic
                                    courseInfoBean.courseName = bean.title
                                    // The caller is notified before the row is written, and only
                                    // id, cover and title are copied.
                                    actionCallback?.onSuccess(courseInfoBean)
                                    insertCourseInfo(courseInfoBean)
                                }
                            }
                        })
                } else {
                    actionCallback?.onSuccess(courseInfo)
                }
            }.subscribe(object : Observer<Unit> {
                override fun onSubscribe(d: Disposable) {
                }

                // Reached when the local query throws inside map.
                override fun onError(e: Throwable) {
                    actionCallback?.onError(e.message)
                }

                override fun onComplete() {
                }

                override fun onNext(t: Unit) {
                }

            })
    }


    /**
     * Loads every cached course with no filter or ordering.
     */
    fun getAllCourse(): List<CourseInfoBean> {
        return DbManager.session.courseInfoBeanDao
            .queryBuilder()
            .build()
            .list()
    }
}
