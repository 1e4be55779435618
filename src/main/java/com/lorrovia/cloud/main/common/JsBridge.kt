/*
 * Turns a JSON message into one navigation action: opening a web page, a course detail or a live
 * video. handleMessage tries the keys in a fixed order and stops at the first one that leads
 * somewhere. Malformed JSON is ignored without any error.
 */
package com.lorrovia.cloud.main.common

import android.app.Activity
import android.text.TextUtils
import com.lorrovia.cloud.main.module.live.activity.LiveDetail2Activity
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.module_service.activity.WebActivity
import com.lorrovia.cloud.module_service.activity.WebViewDataBean
import org.json.JSONObject

//{
//    //打开web
//    "url": "",
//    //打开专辑
//    "courseId": "",
//    //打开录播课
//    "videoId": ""
//}

class JsBridge {

    companion object {
        private fun openCourse(json: JSONObject, activity: Activity): Boolean {
            // getString throws when the key is absent, and runCatching swallows that as well as
            // any navigation error, so the method falls through to false.
            runCatching {
                val result = json.getString("courseId")
                if (!TextUtils.isEmpty(result)) {
                    ActivityNavigator.startCourseDetail(activity, result)
                    // runCatching is inline, so this return leaves openCourse itself.
                    return true
                }
            }
            return false
        }

        private fun openLiveVideo(json: JSONObject, activity: Activity): Boolean {
            runCatching {
                val result = json.getString("videoId")
                if (!TextUtils.isEmpty(result)) {
                    activity.startActivity(LiveDetail2Activity.createIntent(result))
                    return true
                }
            }
            return false
        }

        private fun openWeb(json: JSONObject, activity: Activity): Boolean {
            runCatching {
                val result = json.getString("url")
                if (!TextUtils.isEmpty(result)) {
                    WebActivity.start(activity, WebViewDataBean(result, ""))
                    return true
                }
            }
            return false
        }

        fun handleMessage(message: String, context: Activity) {
            runCatching {
                val json = JSONObject(message)
                // The order matters: {"courseId":"7","videoId":"9"} opens only the course, and
                // videoId is used only when url and courseId are both absent or empty.
                if (!openWeb(json, context)
                    && !openCourse(json, context)
                ) {
                    openLiveVideo(json, context)
                }
            }
        }

    }
}
