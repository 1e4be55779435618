/*
 * Draws a horizontal colored line under RecyclerView items. getItemOffsets reserves dividerHeight
 * pixels below every item, and onDraw paints a ColorDrawable into that gap, inset from the left
 * and right edges. The setters change insets and last-item behavior; their values are read on each
 * draw.
 */
package com.lorrovia.cloud.module_service.base.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import app.resource.ColorRes

/**
 * @Describe RecyclerView 分割线
 * @param color 线条颜色
 */
class MyItemDecoration(@ColorInt color: Int = DensityUtils.getColor(ColorRes.divider)) :
    RecyclerView.ItemDecoration() {
    //是否最后一个分割线也要显示
    private var drawLastDivider = false
    /**
     * Pixels added to the line's left edge, on top of left padding when clipping.
     */
    private var startInset = DensityUtils.dp2px(15f)
    private var endInset = 0
    /**
     * Only assigned here, yet getItemOffsets and onDraw treat null as "reserve and draw nothing".
     */
    private var dividerDrawable: ColorDrawable? = ColorDrawable()
    private var dividerHeight = DensityUtils.dp2px(1f)
    /**
     * Reused for every child so drawing allocates no Rect per item.
     */
    private val tempBounds = Rect()

    init {
        dividerDrawable!!.color = color
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // Saved so the clipRect below is undone by restore at the end.
        canvas.save()
        val left: Int
        val right: Int

        // Example: width 1080, no padding, startInset 45, endInset 0 gives a line from 45 to 1080.
        if (parent.clipToPadding) {
            left = startInset + parent.paddingLeft
            right = parent.width - endInset - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = startInset
            right = parent.width - endInset
        }

        // Every attached child is visited; unless drawLastDivider is set, the adapter's last item
        // is skipped. With no children the range is empty.
        val childCount = parent.childCount
        // Ten items give lastPosition 9; a null adapter gives -1.
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (!drawLastDivider && parent.getChildAdapterPosition(child) == lastPosition) {
                continue
            }
            // Bounds include decoration offsets, so their bottom lies under the reserved gap.
            parent.getDecoratedBoundsWithMargins(child, tempBounds)
            // Adding translationY keeps lines attached to items while they animate.
            val bottom = tempBounds.bottom + Math.round(child.translationY)
            // The line fills the gap: bottom 300 and height 3 span 297 to 300.
            val top = bottom - dividerHeight
            dividerDrawable!!.setBounds(left, top, right, bottom)
            dividerDrawable!!.draw(canvas)
        }

        canvas.restore()
    }

    /**
     * Returns Unit, unlike the inset setters, so it cannot be chained.
     */
    fun setDrawLastDivider(drawLastDivider: Boolean) {
        this.drawLastDivider = drawLastDivider
    }

    fun setStartInset(startInset: Int): MyItemDecoration {
        this.startInset = startInset
        return this
    }

    fun setEndInset(endInset: Int): MyItemDecoration {
        this.endInset = endInset
        return this
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (null == dividerDrawable) {
            outRect.set(0, 0, 0, 0)
        } else {
            // Only the bottom gets space, matching where drawVertical paints.
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn until a layout manager is attached.
        if (parent.layoutManager == null || dividerDrawable == null) {
            return
        }
        drawVertical(canvas, parent)
    }

}
