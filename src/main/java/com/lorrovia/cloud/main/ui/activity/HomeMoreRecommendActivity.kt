/*
 * Shows the full list behind one home-screen module. The module passed in the intent decides which
 * of three adapters the RecyclerView uses, and a HomeApi request for that module's id fills it.
 * The type string is checked the same way in initView and in the response callback, so the
 * callback only touches the adapter that was created. "live" and "subject" have their own
 * adapters, and any other type uses the course adapter. initData reads mDataBean, so initView must
 * run first.
 */
package com.lorrovia.cloud.main.ui.activity

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import com.lorrovia.cloud.main.R
import app.api.HomeApi
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.HomeModuleBean
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.ui.adapter.CourseAdapter
import com.lorrovia.cloud.main.ui.adapter.LiveAdapter
import com.lorrovia.cloud.main.ui.adapter.SubjectAdapter
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.BeanObserver
import io.reactivex.disposables.Disposable

class HomeMoreRecommendActivity : BaseModuleActivity() {

    /**
     * Only the adapter matching mDataBean.type is initialised; touching another one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLiveAdapter: LiveAdapter
    private lateinit var mSubjectAdapter: SubjectAdapter
    private lateinit var mCourseAdapter: CourseAdapter
    private lateinit var mDataBean: HomeModuleBean

    private val recommendList: RecyclerView
        get() = findViewById(R.id.recommendList)

    /**
     * Non-null only until inflate(), since an inflated ViewStub is removed from the view
     * hierarchy.
     */
    private val emptyStub: ViewStub?
        get() = findViewById(R.id.emptyStub)

    private val emptyLayout: FrameLayout
        get() = findViewById(R.id.emptyLayout)

    override fun getLayoutId(): Int = R.layout.main_activity_home_more_recommend

    override fun initView() {
        // Throws if the KEY_DATA extra is missing.
        mDataBean = intent.getParcelableExtra<HomeModuleBean>("KEY_DATA")!!
        initTitleBar(mDataBean.title)
        with(recommendList) {
            adapter = if (mDataBean.type == "live") {
                layoutManager = LinearLayoutManager(this@HomeMoreRecommendActivity)
                mLiveAdapter = LiveAdapter(this@HomeMoreRecommendActivity, mutableListOf())
                mLiveAdapter
            } else if (mDataBean.type == "subject") {
                layoutManager = LinearLayoutManager(this@HomeMoreRecommendActivity)
                mSubjectAdapter = SubjectAdapter(mutableListOf())
                mSubjectAdapter
            } else {
                layoutManager = LinearLayoutManager(this@HomeMoreRecommendActivity)
                mCourseAdapter = CourseAdapter(this@HomeMoreRecommendActivity, mutableListOf())
                mCourseAdapter
            }
        }
    }

    override fun initData() {
        // get home data
        val api = HttpClient.getInstance().create(HomeApi::class.java)
        val observable = api.getHomeModule(mDataBean.id)
        // Runs the request on the IO scheduler and delivers results on the main thread, where the
        // adapters are updated.
        observable.compose(RxSchedulers.ioToMain()).subscribe(RecommendCallback(tag))
    }

    /**
     * Shows the empty view when the adapter has no items, inflating the stub the first time. For
     * example, a first response with 0 items inflates and shows it; a later one with 3 items finds
     * emptyStub null and hides emptyLayout. If the stub was never inflated, there is nothing to
     * hide.
     */
    private fun updateEmptyState(adapter: RecyclerView.Adapter<*>) {
        if (adapter.itemCount == 0) {
            if (emptyStub != null) {
                emptyStub!!.inflate()
            }
            emptyLayout.visibility = View.VISIBLE
        } else {
            if (emptyStub == null) {
                emptyLayout.visibility = View.GONE
            }
        }
    }

    inner class RecommendCallback(tag: String) : BeanObserver<HomeModuleBean>(tag) {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // The loading indicator is shown on subscribe and hidden in onComplete.
            showLoading()
        }

        override fun onSuccess(bean: HomeModuleBean?) {
            // A null bean leaves the list and the empty view as they were.
            if (bean != null) {
                // Each module item is converted to the bean type its adapter takes, and the result
                // replaces the adapter's items.
                if (mDataBean.type == "live") {
                    val dataList = mutableListOf<LiveDetailBean>()
                    bean.items.forEach {
                        dataList.add(it.toLiveDetailBean())
                    }
                    mLiveAdapter.run {
                        setItems(dataList)
                        updateEmptyState(mLiveAdapter)
                    }
                } else if (mDataBean.type == "subject") {
                    val dataList = mutableListOf<SubjectDetailBean>()
                    bean.items.forEach {
                        dataList.add(it.toSubjectDetailBean())
                    }
                    mSubjectAdapter.run {
                        setDataList(dataList)
                        updateEmptyState(mSubjectAdapter)
                    }
                } else {
                    val dataList = mutableListOf<CourseDetailBean>()
                    bean.items.forEach {
                        dataList.add(it.toCourseDetailBean())
                    }
                    mCourseAdapter.run {
                        setItems(dataList)
                        updateEmptyState(mCourseAdapter)
                    }
                }
            }
        }

        override fun onComplete() {
            super.onComplete()
            hideLoading()
        }
    }
}
