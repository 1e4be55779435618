/*
 * Lists locally downloaded courses in one fragment and opens a per-course detail fragment in the
 * same container. A title-bar toggle puts whichever fragment is visible into manage mode. initData
 * subscribes to CourseDownloadManager's local data and passes each emitted list to the list
 * fragment. showCourseDetail hides that fragment and adds a detail one. Back presses unwind in
 * order: leave manage mode, then close the detail, then finish. managerMode and detailShown are
 * the shared state that decide where the toggle and the back press go.
 */
package com.lorrovia.cloud.main.ui.activity.mine

import android.view.View

import com.lorrovia.cloud.main.R
import app.course.download.CourseDownloadManager

import com.lorrovia.cloud.main.bean.LocalDownloadDataBean
import com.lorrovia.cloud.main.ui.fragment.download.CourseDetailFragment
import com.lorrovia.cloud.main.ui.fragment.download.CourseFragment
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MyDownloadActivity : BaseModuleActivity() {

    /**
     * True while the subtitle reads cancel; flipped only by toggleManagerMode and forced false
     * when the detail closes.
     */
    private var managerMode: Boolean = false
    private lateinit var courseFragment: CourseFragment
    /**
     * Assigned only in showCourseDetail, so every read first checks detailShown to avoid touching
     * it before it exists.
     */
    private lateinit var courseDetailFragment: CourseDetailFragment
    private var detailShown: Boolean = false
    /**
     * Set from the observer's onSubscribe in initData and disposed in onReleased.
     */
    private var disposable: Disposable? = null
    private lateinit var dataList: MutableList<LocalDownloadDataBean>

    override fun initView() {
        initTitleBar(getString(R.string.main_my_download))
        getTitleBar()!!.showSubtitle(
            this,
            getString(R.string.main_manage)
        )
        // Stays hidden until onNext reports a non-empty list, so manage cannot be tapped before
        // there is data.
        getTitleBar()!!.subtitleView!!.visibility = View.INVISIBLE

        getTitleBar()!!.subtitleView!!.setOnClickListener { onManageClick(it) }
        getTitleBar()!!.ivBack.setOnClickListener { onBackClick(it) }
        // Reuses a CourseFragment the fragment manager restored under its class-name tag instead
        // of adding a second copy; otherwise creates one in fl_container.
        supportFragmentManager.findFragmentByTag(CourseFragment::class.java.name).run {
            if (this == null) {
                courseFragment = CourseFragment()
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fl_container,
                        courseFragment,
                        CourseFragment::class.java.name
                    ).commit()
            } else {
                courseFragment = this as CourseFragment
            }
        }
    }

    override fun onReleased() {
        disposable?.dispose()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onManageClick(view: View) {
        toggleManagerMode()
    }

    /**
     * Flips the mode, relabels the subtitle, then sends the new mode to the detail fragment if
     * shown, else to the list fragment.
     */
    private fun toggleManagerMode() {
        managerMode = !managerMode
        if (managerMode) {
            getTitleBar()!!.subtitleView!!.setText(R.string.main_cancel)
        } else {
            getTitleBar()!!.subtitleView!!.setText(R.string.main_manage)
        }

        if (detailShown) {
            courseDetailFragment.changeManagerMode(managerMode)
        } else {
            courseFragment.changeManagerMode(managerMode)
        }
    }

    /**
     * Unwinds one level per press: on the detail screen in manage mode, the first press only
     * leaves manage mode and the second closes the detail.
     */
    override fun onBackPressed() {
        if (managerMode) {
            toggleManagerMode()
        } else if (detailShown) {
            getTitleBar()!!.subtitleView!!.setText(R.string.main_manage)
            managerMode = false
            supportFragmentManager.beginTransaction().run {
                remove(courseDetailFragment)
                show(courseFragment)
                commit()
            }
            detailShown = false
            // Reloads local data only when the detail fragment reports a change; the spinner stays
            // up until onComplete or onError hides it.
            if (courseDetailFragment.isNeedRefresh) {
                showLoading()
                initData()
            }
        } else {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_my_download
    }

    override fun initData() {
        CourseDownloadManager.run {
            observeLocalData(object : Observer<MutableList<LocalDownloadDataBean>> {
                override fun onComplete() {
                    hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: MutableList<LocalDownloadDataBean>) {
                    // With nothing downloaded there is nothing to manage, so the subtitle is
                    // hidden, and the list passed on below is never empty.
                    if (t.isEmpty()) {
                        getTitleBar()?.subtitleView?.visibility = View.INVISIBLE
                        // placeholder item so the list shows its empty state
                        t.add(LocalDownloadDataBean())
                    } else {
                        getTitleBar()?.subtitleView?.visibility = View.VISIBLE
                    }
                    dataList = t
                    courseFragment.setData(dataList)
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                }
            }
            )
        }
    }

    /**
     * Called with the course picked in the list; courseInfoBean must be non-null because its
     * courseId is read with !!. The list fragment is hidden, not removed, so onBackPressed can
     * show it again.
     */
    fun showCourseDetail(bean: LocalDownloadDataBean) {
        detailShown = true
        courseDetailFragment = CourseDetailFragment().apply {
            setCourseData(bean.localSectionBeanList, bean.courseInfoBean!!.courseId)
            setDataData(bean.localDataList)
        }

        supportFragmentManager.beginTransaction().run {
            hide(courseFragment)
            add(R.id.fl_container, courseDetailFragment)
            commit()
        }
    }
}
