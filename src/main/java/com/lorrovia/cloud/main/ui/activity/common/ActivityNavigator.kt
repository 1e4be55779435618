/*
 * Builds explicit intents for other screens and launches them from the given activity. Each method
 * puts its arguments into extras under fixed string keys ("DATA", "KEY_DATA", "KEY_ID"), and the
 * receiving screens must read them back under the same strings, so renaming a key here means
 * renaming it there too. Two methods start a screen for a result, so the caller gets the outcome
 * in its onActivityResult under the request code it passed. The rest start the screen without
 * expecting anything back.
 */
package com.lorrovia.cloud.main.ui.activity.common

import android.app.Activity
import android.content.Intent
import app.resource.ResourceIdsSecondary
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.CourseDataBean
import com.lorrovia.cloud.main.bean.CourseTypeBean
import com.lorrovia.cloud.main.bean.LocalVideoDataBean
import com.lorrovia.cloud.main.ui.activity.LocalVideoPlayerActivity
import com.lorrovia.cloud.main.ui.activity.course.CourseDetailActivity
import com.lorrovia.cloud.main.ui.activity.course.CourseListActivity
import com.lorrovia.cloud.main.ui.activity.course.DownloadDataActivity
import com.lorrovia.cloud.main.ui.activity.login.LoginGuideActivity
import com.lorrovia.cloud.main.ui.activity.mine.about.AboutDetailActivity
import com.lorrovia.cloud.main.ui.activity.organization.OrganizationHomeActivity

object ActivityNavigator
{
    //InputActivity
    fun startInputForResult(activity: Activity, dataBean: InputPageDataBean, requestCode: Int)
    {
        // InputActivity reads this bean back with getParcelableExtra("DATA"). It answers with a
        // String under the same key, so the caller must read a String from the result intent, not
        // the bean.
        val intent = Intent(activity, InputActivity::class.java).apply {
            putExtra("DATA", dataBean)
        }
        activity.startActivityForResult(intent, requestCode)
    }

    //LoginGuideActivity
    fun startLoginGuideForResult(activity: Activity, requestCode: Int)
    {
        val intent = Intent(activity, LoginGuideActivity::class.java)
        activity.startActivityForResult(intent, requestCode)
    }

    //DownloadDataActivity
    fun startDownloadData(activity: Activity, dataBean: CourseDataBean, courseId: String)
    {
        val intent = Intent(activity, DownloadDataActivity::class.java).apply {
            putExtra("KEY_DATA", dataBean)
            putExtra("KEY_ID", courseId)
        }
        activity.startActivity(intent)
    }

    //LocalVideoPlayerActivity
    fun startLocalVideoPlayer(activity: Activity, localVideoBean: LocalVideoDataBean)
    {
        val intent = Intent(activity, LocalVideoPlayerActivity::class.java).apply {
            putExtra("KEY_DATA", localVideoBean)
        }
        activity.startActivity(intent)
    }

    fun startCourseList(activity: Activity, courseTypeBean: CourseTypeBean)
    {
        val intent = Intent(activity, CourseListActivity::class.java).apply {
            // CourseListActivity hands all its extras to its fragment as arguments, so the
            // fragment reads this bean, not the activity.
            putExtra("KEY_DATA", courseTypeBean)
        }

        activity.startActivity(intent)
    }

    fun startCourseDetail(activity: Activity, courseId: String)
    {
        val intent = Intent(activity, CourseDetailActivity::class.java).apply {
            putExtra("KEY_ID", courseId)
        }

        activity.startActivity(intent)
    }

    fun startOrganizationHome(activity: Activity, orgId: String)
    {
        val intent = Intent(activity, OrganizationHomeActivity::class.java).apply {
            putExtra("KEY_ID", orgId)
        }
        activity.startActivity(intent)
    }

    fun startServerProtocol(activity: Activity)
    {
        val title = DensityUtils.getString(ResourceIdsSecondary.main_server_protocol)
        // Both policy screens go through AboutDetailActivity.createIntent and differ only in the
        // numeric first argument and the title resource. The title is resolved to a string here,
        // before the intent is built.
        val intent = AboutDetailActivity.createIntent(2, title)
        activity.startActivity(intent)
    }

    fun startPrivacyPolicy(activity: Activity)
    {
        val title = DensityUtils.getString(ResourceIdsSecondary.main_private_policy)
        val intent = AboutDetailActivity.createIntent(3, title)
        activity.startActivity(intent)
    }
}
