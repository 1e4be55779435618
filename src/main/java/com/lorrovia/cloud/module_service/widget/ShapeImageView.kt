/*
 * Extends ShapeableImageView with a border width, a corner size and a shape type read from XML or
 * set by methods. Half the stroke width is kept as an inset added to the padding. The corner
 * radius is always the stored corner size minus the start padding, so every padding or border
 * change re-applies it. Shape type 1 switches corners to half the width on each size change.
 */
package com.lorrovia.cloud.module_service.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import lib.common.service.res.Styleable

class ShapeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    /**
     * Half the stroke width in pixels, currently included in the padding. Later border changes
     * apply only the difference.
     */
    private var borderInset: Int = 0
    private var cornerSize = 0f
    private var shapeType: Int = 0

    init {
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, Styleable.shapeImageView, 0, 0)
            strokeWidth =
                ta.getDimensionPixelSize(Styleable.shapeImageViewBorderWidth, 0).toFloat()
            borderInset = (strokeWidth / 2).toInt()
            // All four sides get the start padding plus the inset. cornerSize is still 0 at this
            // point, so the corner update inside setPadding returns early.
            paddingStart.let {
                val padding = it + borderInset
                setPadding(padding, padding, padding, padding)
            }
            cornerSize =
                ta.getDimensionPixelSize(Styleable.shapeImageViewCornerSize, 0)
                    .toFloat()
            shapeType = ta.getInt(Styleable.shapeImageViewShapeType, 0)
            applyCornerRadius()
            ta.recycle()

        }
    }

    private fun applyCornerRadius() {
        if (cornerSize <= 0f) {
            return
        }
        // For a corner size of 20 and start padding 5, the corners become 15.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(cornerSize - paddingStart)
            .build()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the width as the radius makes a square view round.
        if (shapeType == 1) {
            setCornerSize(w / 2f)
        }
    }


    fun setBorderColor(color: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
        val colors = intArrayOf(color)
        val list = ColorStateList(states, colors)
        strokeColor = list
    }


    /**
     * The value goes straight to strokeWidth. Going from 4 to 10 changes the inset from 2 to 5, so
     * padding grows by 3.
     */
    fun setBorderWid(dp: Float) {
        strokeWidth = dp
        val inset = (dp / 2).toInt()
        if (inset != borderInset) {
            val padding = inset - borderInset + paddingStart
            setPadding(padding, padding, padding, padding)
        }
        borderInset = inset

        applyCornerRadius()
    }


    fun setCornerSize(sizePx: Float) {
        cornerSize = sizePx
        applyCornerRadius()
    }

    /**
     * The radius depends on paddingStart, so any padding change recomputes it.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        applyCornerRadius()
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(start, top, end, bottom)
        applyCornerRadius()
    }

    /**
     * This only takes effect on the next size change.
     */
    fun setShapeType(type: Int) {
        shapeType = type
    }
}
