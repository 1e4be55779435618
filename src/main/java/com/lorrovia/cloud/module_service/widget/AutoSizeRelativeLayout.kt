/*
 * RelativeLayout that sets its height to 60 percent of the offered width, so 1000 px wide gives
 * 600 px tall. Only setMeasuredDimension is called here, so this override never measures the
 * children.
 */
package com.lorrovia.cloud.module_service.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class AutoSizeRelativeLayout : RelativeLayout {

    protected constructor() : super(null)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (width * 0.6).toInt()
        setMeasuredDimension(width, height)
    }
}
