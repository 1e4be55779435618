package com.lorrovia.cloud.module_service.widget

import com.dranorix.lib.view.banner.BannerView

class AutoSizeBannerView protected constructor() : BannerView(null, null) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is always half the width and ignores the height spec: 720 px wide gives 360 px
        // tall.
        val height = width / 2
        setMeasuredDimension(width, height)
    }
}
