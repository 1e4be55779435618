/*
 * Hosts CourseSearchResultFragment, passing this activity's extras as its arguments. Tapping the
 * title bar's search icon replaces this screen with CourseSearchActivity.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.content.Intent
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import com.lorrovia.cloud.main.ui.fragment.course.CourseSearchResultFragment
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity

class CourseListActivity : BaseModuleActivity()
{
    override fun getLayoutId(): Int = ResourceIdsPrimary.activity_course_list

    override fun initView()
    {
        initTitleBar(getString(ResourceIdsSecondary.main_course_list))

        getTitleBar()?.setRightIcon(this, DrawableRes.ic_search)
        getTitleBar()?.ivRight?.setOnClickListener { onSearchClick() }

        val fragmentManager = supportFragmentManager

        // The tag lookup stops a fragment that the fragment manager restored after recreation from
        // being added a second time.
        if (fragmentManager.findFragmentByTag(CourseSearchResultFragment::class.java.name) == null)
        {
            val fragment = CourseSearchResultFragment()
            // Passes the CourseTypeBean, put under "KEY_DATA" by
            // ActivityNavigator.startCourseList, straight to the fragment.
            fragment.arguments = intent.extras
            fragmentManager.beginTransaction()
                .add(
                    ViewIds.fl_container,
                    fragment,
                    CourseSearchResultFragment::class.java.name
                )
                .commit()
        }
    }

    override fun initData()
    {
    }

    //Listeners----------------------
    private fun onSearchClick()
    {
        val intent = Intent(applicationContext, CourseSearchActivity::class.java)
        startActivity(intent)
        // Because this screen finishes, backing out of search does not return to this list.
        finish()
    }
}
