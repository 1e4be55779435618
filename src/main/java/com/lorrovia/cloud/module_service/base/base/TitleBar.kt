/*
 * Holds the title bar views of an activity's layout. create binds the title, the back button and
 * the background, and makes back finish the activity, so setContainerColor needs create to have
 * run. The right icon is looked up on each setRightIcon call, and the subtitle only on the first
 * showSubtitle.
 */
package com.lorrovia.cloud.module_service.base.base

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.lorrovia.cloud.module_service.R

class TitleBar {
    lateinit var rlBg: RelativeLayout
    lateinit var ivBack: ImageView
    lateinit var tvTitle: TextView

    var subtitleView: TextView? = null
        private set
    lateinit var ivRight: ImageView

    fun setRightIcon(activity: Activity, @DrawableRes iconRes: Int) {
        // Reading ivRight before this call throws, because it is lateinit.
        ivRight = activity.findViewById(R.id.ivRight)
        ivRight.setImageResource(iconRes)
        ivRight.visibility = View.VISIBLE
    }

    fun showSubtitle(activity: Activity, title: String) {
        // The subtitle view is found once and reused on later calls.
        if (subtitleView == null) {
            subtitleView = activity.findViewById(R.id.subtitleView)
        }
        subtitleView!!.visibility = View.VISIBLE
        subtitleView!!.text = title
    }

    fun setContainerColor(@ColorInt color: Int) {
        rlBg.setBackgroundColor(color)
    }

    companion object {
        fun create(activity: Activity, title: String): TitleBar {
            val titleBar = TitleBar()
            titleBar.tvTitle = activity.findViewById(R.id.tvTitle)
            titleBar.tvTitle.text = title
            titleBar.ivBack = activity.findViewById(R.id.ivBack)
            titleBar.rlBg = activity.findViewById(R.id.rlBg)
            titleBar.ivBack.setOnClickListener {
                activity.finish()
            }
            return titleBar
        }
    }
}
