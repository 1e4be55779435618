/*
 * Banner view that measures itself at half its offered width and ignores the height spec entirely,
 * so a width of 1080 px always yields a 1080 by 540 banner.
 */
package com.lorrovia.cloud.module_service.widget

import android.content.Context
import android.util.AttributeSet
import com.dranorix.lib.view.banner.BannerView

class AutoSizeBannerView(context: Context, attrs: AttributeSet?) : BannerView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = width / 2
        setMeasuredDimension(width, height)
    }
}
