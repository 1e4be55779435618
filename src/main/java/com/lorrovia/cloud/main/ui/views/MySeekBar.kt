/*
 * A seek bar with 3dp (half of 6dp) horizontal padding on each side that reports a computed thumb
 * x coordinate to one registered listener on every draw.
 */
package com.lorrovia.cloud.main.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.lorrovia.cloud.main.R

class MySeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var seekListener: ThumbPositionListener? = null
    private val thumbPadding = dpToPx(6f)

    interface ThumbPositionListener {
        fun onPositionChanged(seekBar: SeekBar, position: Float)
    }

    init {
        applyHorizontalPadding()
    }

    private fun applyHorizontalPadding() {
        setPadding(thumbPadding / 2, 0, thumbPadding / 2, 0)
    }

    fun dpToPx(dp: Float): Int {
        val metrics = resources.displayMetrics
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
        return value.toInt()
    }





    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val progressRatio = progress.toFloat() / max
        if (seekListener != null) {
            // x position of the thumb for the current progress
            val start = width * progressRatio
            // Works out to width*ratio + pad/2 - pad*ratio. With pad 18px, width 300 and progress
            // 50 of 100 it gives 150; at 0 it gives 9 and at 100 it gives 291.
            val x = start - (0 - thumbPadding) / 2 - thumbPadding * progressRatio
            seekListener!!.onPositionChanged(this, x)
        }

    }

    /**
     * Stores a single listener and replaces any earlier one; SeekBar's own change listener is left
     * unchanged.
     */
    fun setOnSeekBarChangeListener(listener: ThumbPositionListener) {
        seekListener = listener
    }
}
