/*
 * Presenter for course screens. Each public method builds a CourseApi request, runs it through
 * RxSchedulers.applySchedulers and subscribes a dedicated observer that forwards the result to the
 * view. Observers keep the presenter and read getView() at each callback, skipping the call when
 * the view is null. Loading is shown in onSubscribe and hidden in onComplete or on failure, and
 * the pattern differs per observer. A null response body produces no view callback in any
 * onSuccess here.
 */
package com.lorrovia.cloud.main.ui.contract

import com.lorrovia.cloud.main.R
import app.api.CourseApi
import app.course.download.CourseDownloadManager
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.BuyResultBean
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.CourseQueryParamsBean
import com.lorrovia.cloud.main.bean.CourseTypeBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.lorrovia.cloud.module_service.http.bean.BasePagerBean
import com.dranorix.lib.ui.base.BasePresenter
import io.reactivex.disposables.Disposable

interface CourseDetailContract {
    class P : BasePresenter<CourseDetailView?>() {
        /**
         * Sends the bean's queryMap as the request parameters. Each call subscribes a new
         * observer, so overlapping queries each drive the loading state and the list on their own.
         */
        fun queryCourseList(queryParamsBean: CourseQueryParamsBean) {
            HttpClient.getInstance().create(CourseApi::class.java).getCourseList(queryParamsBean.queryMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    CourseListObserver(
                        this,
                        TAG
                    )
                )
        }

        /**
         * Shows loading on subscribe, hides it on completion and shows the error view on error;
         * the base class hook runs first in each case.
         */
        class CourseListObserver(private val presenter: P, tag: String) :
            BeanObserver<BasePagerBean<List<CourseDetailBean>>>(tag) {
            override fun onComplete() {
                super.onComplete()
                presenter.getView()?.hideLoading()
            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                presenter.getView()?.showLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                presenter.getView()?.showErrorView()
            }

            /**
             * Only the page's data list is forwarded. A response whose data is null leaves the
             * list unchanged, though onComplete still hides loading.
             */
            override fun onSuccess(courseDetailBeanBasePagerBean: BasePagerBean<List<CourseDetailBean>>?) {
                if (courseDetailBeanBasePagerBean?.data != null) {
                    presenter.getView()?.showQueryList(courseDetailBeanBasePagerBean.data!!)
                }
            }
        }

        /**
         * addFavorite and cancelFavorite differ only in the endpoint and in which view callback
         * their observer fires.
         */
        fun addFavorite(courseId: String) {
            HttpClient.getInstance().create(CourseApi::class.java).addFavorite(courseId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    AddFavoriteObserver(this, TAG)
                )
        }

        fun cancelFavorite(courseId: String) {
            HttpClient.getInstance().create(CourseApi::class.java).removeFavorite(courseId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    CancelFavoriteObserver(this, TAG)
                )
        }

        fun loadCourseTypes() {
            HttpClient.getInstance().create(CourseApi::class.java).getCourseTypes()
                .compose(RxSchedulers.applySchedulers()).subscribe(
                    CourseTypeObserver(this, TAG)
                )
        }

        fun buyCourse(bean: CourseDetailBean) {
            HttpClient.getInstance().create(CourseApi::class.java).buyCourse(bean.id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    BuyCourseObserver(this, TAG)
                )
        }

        /**
         * Starts CourseDownloadManager.loadResList for the same id before the detail request; its
         * outcome is not passed to the view here.
         */
        fun loadCourseDetail(courseId: String) {
            CourseDownloadManager.loadResList(courseId)
            HttpClient.getInstance().create(CourseApi::class.java).getCourseDetail(courseId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    CourseDetailObserver(
                        this,
                        TAG
                    )
                )
        }

        fun loadShareInfo(courseId: String) {
            HttpClient.getInstance().create(CourseApi::class.java).getShareInfo(courseId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    ShareInfoObserver(
                        this,
                        TAG
                    )
                )
        }

        /**
         * Makes no network request; it only hands the id to
         * CourseDownloadManager.loadResForCourse.
         */
        fun clearCourseCache(courseId: String) {
            CourseDownloadManager.loadResForCourse(courseId)
        }

        /**
         * onComplete does not call super, and it hides loading through presenter.hideViewLoading
         * rather than the view's hideLoading.
         */
        class AddFavoriteObserver(private val presenter: P, tag: String) :
            BeanObserver<Any>(tag) {
            override fun onSuccess(o: Any?) {
                if (o != null) {
                    presenter.getView()?.addFavoriteSuccess()
                }
            }

            override fun onComplete() {
                presenter.hideViewLoading()
            }
        }

        class CancelFavoriteObserver(private val presenter: P, tag: String) :
            BeanObserver<Any>(tag) {
            override fun onSuccess(o: Any?) {
                if (o != null) {
                    presenter.getView()?.cancelFavoriteSuccess()
                }
            }

            override fun onComplete() {
                presenter.hideViewLoading()
            }
        }

        class CourseTypeObserver(private val presenter: P, tag: String) :
            BeanObserver<BasePagerBean<MutableList<CourseTypeBean>>>(tag) {
            /**
             * The server's list is changed in place before it reaches the view, so data [A, B]
             * arrives at getCourseTypeSuccess as [All, A, B].
             */
            override fun onSuccess(courseTypeBeanPager: BasePagerBean<MutableList<CourseTypeBean>>?) {
                if (courseTypeBeanPager?.data != null) {
                    // Leading entry with an empty id covers every type
                    courseTypeBeanPager.data!!.add(
                        0,
                        CourseTypeBean("", DensityUtils.getString(R.string.all))
                    )
                    presenter.getView()?.getCourseTypeSuccess(courseTypeBeanPager.data!!)
                }
            }
        }

        /**
         * When need_pay is true, the view gets order_no through toPay and loading is not hidden
         * here. Otherwise loading is hidden and buySuccess is called.
         */
        class BuyCourseObserver(private val presenter: P, tag: String) :
            BeanObserver<BuyResultBean>(tag) {
            override fun onSuccess(bean: BuyResultBean?) {
                if (bean != null) {
                    if (bean.need_pay) {
                        presenter.getView()?.toPay(bean.order_no)
                    } else {
                        presenter.getView()?.hideLoading()
                        presenter.getView()?.buySuccess()
                    }
                }
            }

            /**
             * A failed purchase only hides loading after the base handling; no separate failure
             * callback reaches the view.
             */
            override fun onFailed(message: String?) {
                super.onFailed(message)
                presenter.getView()?.hideLoading()
            }
        }

        /**
         * Follows the same loading pattern as CourseListObserver, but errors go to
         * getCourseDetailError rather than the generic error view.
         */
        class CourseDetailObserver(private val presenter: P, tag: String) :
            BeanObserver<CourseDetailBean>(tag) {
            override fun onSuccess(bean: CourseDetailBean?) {
                if (bean != null) {
                    presenter.getView()?.showCourseDetail(bean)
                }
            }

            override fun onComplete() {
                super.onComplete()
                presenter.getView()?.hideLoading()
            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                presenter.getView()?.showLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                presenter.getView()?.getCourseDetailError()
            }
        }

        class ShareInfoObserver(private val presenter: P, tag: String) :
            BeanObserver<ShareInfoBean>(tag) {
            override fun onSuccess(bean: ShareInfoBean?) {
                if (null != bean) {
                    presenter.getView()?.showShareDialog(bean)
                }
            }

            /**
             * Hides loading without calling super.onComplete. onError is not overridden, so an
             * error gets only the base handling.
             */
            override fun onComplete() {
                presenter.getView()?.hideLoading()
            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                presenter.getView()?.showLoading()
            }
        }
    }
}
