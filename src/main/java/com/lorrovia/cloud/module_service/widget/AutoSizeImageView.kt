/*
 * Image view whose height always follows its width at 31:55, whatever the parent offers, so 550 px
 * wide gives 310 px tall; a null context fails at construction.
 */
package com.lorrovia.cloud.module_service.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AutoSizeImageView : AppCompatImageView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (31f * width / 55f).toInt()
        setMeasuredDimension(width, height)
    }
}
