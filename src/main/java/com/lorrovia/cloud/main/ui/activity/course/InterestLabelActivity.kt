/*
 * Lets the user pick course categories in one of two modes, chosen by KEY_TYPE. In interest mode
 * (0), labels from getCourseTypes start selected where the current user already has that type, and
 * up to five can be toggled. Submit then posts the chosen ids, passes the returned interests to
 * the user info and finishes with RESULT_OK. In category mode (1), the tip and submit are hidden,
 * an All entry is prepended, and a tap opens that category's course list and closes this screen.
 * selectedCount, each bean's isSelected flag and each label view's selected state are kept in
 * step.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lorrovia.cloud.main.R
import app.api.CourseApi
import app.api.HomeApi
import com.lorrovia.cloud.main.bean.CourseTypeBean
import com.lorrovia.cloud.main.bean.InterestParamsBean
import com.lorrovia.cloud.main.bean.InterestTypeBean
import app.session.SessionManager
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.lorrovia.cloud.module_service.http.bean.BasePagerBean
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils
import com.dranorix.lib.view.custom.FlowLayout
import io.reactivex.disposables.Disposable

/**
 * 兴趣和分类选择页面
 */
class InterestLabelActivity : BaseModuleActivity() {
    //标签类型 0 兴趣  1 分类
    private var type: Int = 0

    //已选中数量
    private var selectedCount: Int = 0

    //分类实体列表
    private var typeList: MutableList<CourseTypeBean>? = null

    override fun getLayoutId(): Int = R.layout.main_activity_interest

    override fun initView() {
        initTitleBar("")
        type = intent.getIntExtra("KEY_TYPE", 0)
        // Submit is wired up only in interest mode; in category mode it stays hidden and has no
        // listener.
        if (type == 1) {
            findViewById<TextView>(R.id.tv_tip).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_submit).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.tv_submit).setOnClickListener { submitInterests() }
        }
    }

    override fun initData() {
        HttpClient.getInstance().create(CourseApi::class.java).getCourseTypes()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : BeanObserver<BasePagerBean<MutableList<CourseTypeBean>>>(tag) {
                override fun onSuccess(bean: BasePagerBean<MutableList<CourseTypeBean>>?) {
                    // If the response body is null, nothing is drawn and typeList stays null.
                    bean?.let { showLabels(it.data) }
                }
            })
    }

    private fun showLabels(data: MutableList<CourseTypeBean>?) {
        // The list is stored before the null check, so a missing list leaves typeList null, which
        // submitInterests reports as no data. The All entry added below goes into this same stored
        // list.
        typeList = data
        if (data == null) return
        val libre = findViewById<FlowLayout>(R.id.flow_layout)
        libre.removeAllViews()
        // The All entry has an empty id and exists only in category mode, where a tap passes it to
        // startCourseList like any other category.
        if (type == 1) data.add(0, CourseTypeBean("", getString(R.string.global_all)))
        // The count is rebuilt from the preselected labels below rather than added to a previous
        // total.
        selectedCount = 0
        data.forEach {
            val labelView = layoutInflater.inflate(R.layout.main_item_interest_label, null)
            val tv = labelView.findViewById<TextView>(R.id.tv_label)
            tv.text = it.name
            // Interest mode preselects the types the logged-in user already has, so user info must
            // be present. Every other label is cleared explicitly, so stale flags on the beans do
            // not carry over.
            if (type == 0 && SessionManager.getUserInfo()!!.containsType(it.id)) {
                labelView.isSelected = true
                it.isSelected = true
                selectedCount++
            } else {
                it.isSelected = false
                labelView.isSelected = false
            }
            // The listener captures both the view and its bean, so one tap updates both.
            labelView.setOnClickListener { view ->
                onLabelClick(labelView, it)
            }
            libre.addView(labelView)
        }
        findViewById<TextView>(R.id.tv_submit).text =
            String.format(DensityUtils.getString(R.string.main_interest_submit), selectedCount)
    }

    /**
     * 标签点击
     * @param view View
     * @param typeBean CourseTypeBean
     */
    private fun onLabelClick(view: View, typeBean: CourseTypeBean) {
        if (type == 1) {
            //如果是分类选择，选中后直接进入该分类列表
            ActivityNavigator.startCourseList(this, typeBean)
            finish()
            return
        }

        if (view.isSelected) {
            selectedCount--
        } else {
            selectedCount++
        }
        // The count changes before the limit check. With five selected, tapping a sixth makes it
        // 6, which is reset to 5 with a toast, and the view stays unselected. Deselecting only
        // lowers the count, so it never hits this branch.
        if (selectedCount > 5) {
            selectedCount = 5
            showToast(getString(R.string.main_interest_max))
            return
        }
        view.isSelected = !view.isSelected
        // submitInterests collects from the beans' flags, not from the views, so the view state
        // must be copied here.
        typeBean.isSelected = view.isSelected
        findViewById<TextView>(R.id.tv_submit).text =
            String.format(DensityUtils.getString(R.string.main_interest_submit), selectedCount)
    }

    /**
     * 提交兴趣选择
     */
    private fun submitInterests() {
        // At least one label must be selected before anything is sent.
        if (selectedCount < 1) {
            showToast(getString(R.string.main_interest_min))
            return
        }
        if (typeList == null) {
            showToast(getString(R.string.main_no_data))
            return
        }
        val bean = InterestParamsBean()
        // Every selected bean must carry a non-null id, or the assertion throws.
        typeList!!.forEach {
            if (it.isSelected) bean.ids.add(it.id!!)
        }
        HttpClient.getInstance().create(HomeApi::class.java).postInterest(bean)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : BeanObserver<List<InterestTypeBean>?>(tag) {
                // The loading indicator appears when the request is subscribed and is hidden in
                // onComplete.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onSuccess(bean: List<InterestTypeBean>?) {
                    // The returned interests are given to the current user's info through
                    // updateInterest before the caller gets RESULT_OK.
                    bean?.let { SessionManager.getUserInfo()!!.updateInterest(it) }
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
    }
}
