package com.lorrovia.cloud.module_service.widget

import android.widget.RelativeLayout

class AutoSizeRelativeLayout protected constructor() : RelativeLayout(null) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is 60% of the width, truncated: 1080 px wide gives 648 px tall.
        val height = (width * 0.6).toInt()
        setMeasuredDimension(width, height)
    }
}
