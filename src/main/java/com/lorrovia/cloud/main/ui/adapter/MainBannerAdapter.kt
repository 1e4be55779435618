/*
 * Binds banner items to their image and routes a tapped banner by its type to a course, live,
 * subject or web page. The count and the two 10dp values are passed straight to the library
 * BannerAdapter, and each banner's title and value are used only on tap.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.BannerBean
import com.lorrovia.cloud.main.module.live.activity.LiveDetail2Activity
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.subject.SubjectSourceDetailActivity
import com.lorrovia.cloud.module_service.activity.WebActivity
import com.lorrovia.cloud.module_service.activity.WebViewDataBean
import com.dranorix.lib.view.banner.BannerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class MainBannerAdapter(activity: Activity, dataList: List<BannerBean>, count: Int) :
    BannerAdapter<BannerBean>(
        activity, dataList, ResourceIdsPrimary.item_main_banner, count, DensityUtils.dp(10f), DensityUtils.dp(10f)
    ) {
    override fun onBindItem(holder: BaseViewHolder, itemData: BannerBean, position: Int) {
        // Only the image is bound, with DrawableRes.placeholder_banner passed as its placeholder.
        holder.setImageUrl(ViewIds.ivBanner, itemData.img_mobile, DrawableRes.placeholder_banner)
    }

    init {
        // course, live and subject treat value as the target's id. Any other type, null included,
        // opens WebActivity with value and title. The subject branch needs context to be an
        // AppCompatActivity, or the cast throws.
        setOnItemClickListener { holder, item, pos ->
            if (item.type == "course") {
                // startCourseDetail receives context cast to Activity, so a non-Activity context
                // throws here.
                ActivityNavigator.startCourseDetail(context as Activity, item.value)
            } else if (item.type == "live") {
                // Unlike the other branches, this one calls startActivity on context without a
                // cast.
                context.startActivity(LiveDetail2Activity.Launcher.createIntent(item.value))
            } else if (item.type == "subject") {
                SubjectSourceDetailActivity.Launcher.start(item.value, context as AppCompatActivity)
            } else {
                WebActivity.start(context as Activity, WebViewDataBean(item.value, item.title))
            }
        }
    }
}
