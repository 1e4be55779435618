/*
 * Shows a ViewPager of guide pages built by a BaseViewPagerAdapter over a GuideDataBean list, one
 * inflated image page per entry, starting at the first page.
 */
package com.lorrovia.cloud.main.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.GuideDataBean
import com.dranorix.lib.ui.base.BaseActivity
import com.dranorix.lib.view.viewpager.BaseViewPagerAdapter

class GuideActivity : BaseActivity() {

    private lateinit var mPageAdapter: PagerAdapter

    private val guideViewPager: ViewPager
        get() = findViewById(R.id.guideViewPager)

    override fun getLayoutId(): Int = R.layout.main_activity_guide

    override fun initView() {
        // The list starts empty and nothing in this class adds to it.
        val guideList = mutableListOf<GuideDataBean>()
        mPageAdapter = object : BaseViewPagerAdapter<GuideDataBean>(guideList) {
            override fun createPage(bean: GuideDataBean, i: Int): View {
                // Ignores bean and index. Because the page is inflated with a null parent and then
                // cast, the layout's root must be an ImageView or a ClassCastException is thrown.
                return layoutInflater.inflate(R.layout.main_item_guide_page, null) as ImageView
            }
        }
        with(guideViewPager) {
            adapter = mPageAdapter
            currentItem = 0
        }
    }

    override fun initData() {}
}
