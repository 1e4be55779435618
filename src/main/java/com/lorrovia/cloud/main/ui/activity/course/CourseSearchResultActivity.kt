/*
 * Shows course search results for the query passed under KEY_DATA. The header echoes the query and
 * cancel closes the screen. A CourseSearchResultFragment, given the same query in its arguments,
 * supplies the results.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.os.Bundle
import android.widget.TextView
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.ui.fragment.course.CourseSearchResultFragment
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity

class CourseSearchResultActivity : BaseModuleActivity() {


    override fun initView() {

        //获取搜索内容
        val data = intent.getStringExtra("KEY_DATA")
        findViewById<TextView>(R.id.tv_search_key).text = data

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { finish() }

        // The fragment is looked up by its class-name tag. When the activity is recreated, the
        // fragment manager restores the existing fragment, so this check keeps a second copy from
        // being stacked in fl_container.
        if (supportFragmentManager.findFragmentByTag(CourseSearchResultFragment::class.java.name) == null) {
            val resultFragment = CourseSearchResultFragment()
            val bundle = Bundle()
            bundle.putString("KEY_DATA", data)
            resultFragment.arguments = bundle
            //添加Fragment
            supportFragmentManager.beginTransaction().add(
                R.id.fl_container,
                resultFragment,
                CourseSearchResultFragment::class.java.name
            ).commit()
        }
    }

    override fun initData() {
    }

    override fun getLayoutId() = R.layout.main_activity_course_search_result


}
