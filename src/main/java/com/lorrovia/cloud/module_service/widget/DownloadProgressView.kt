/*
 * Draws a circular download control as a filled disc, then a pie-shaped progress sweep from the
 * top, then a white inner disc that turns the sweep into a ring, then a play triangle or stop
 * square. onMeasure makes the view square, onLayout builds both icons from that size, and onDraw
 * paints them. The started flag picks both the colour and the icon. Changing progress or the
 * started state redraws the view, and a click toggles the state and then reports the new value to
 * the listener.
 */
package com.lorrovia.cloud.module_service.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import lib.common.service.res.Styleable

class DownloadProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private var paint: Paint? = null
    private lateinit var mPlayIconPath: Path
    private var statusChangeListener: OnStatusChangeListener? = null
    private var started = false
    private var fillColor: Int = 0xFFFF0000.toInt()
    private lateinit var mStopIconRect: RectF
    private var activeColor: Int = 0xFFFFFF00.toInt()
    private var inactiveColor: Int = Color.parseColor("#8D8D8D")


    /**
     * Fraction of a full turn. 0.25 sweeps 90 degrees and 1 fills the ring, and nothing clamps the
     * value.
     */
    var progress: Float = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Attribute colours replace the field defaults only when inflated from XML. The same defaults
     * are repeated as fallbacks here.
     */
    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, Styleable.downloadProgressView)
            fillColor = ta.getColor(Styleable.downloadProgressViewFillColor, 0xFFFF0000.toInt())
            activeColor = ta.getColor(Styleable.downloadProgressViewActiveColor, 0xFFFFFF00.toInt())
            inactiveColor = ta.getColor(Styleable.downloadProgressViewInactiveColor, Color.parseColor("#8D8D8D"))
            ta.recycle()
        }
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val cy = (measuredHeight / 2).toFloat()
        val cx = (measuredWidth / 2).toFloat()
        // The radius is half the width, which fills the view because onMeasure keeps it square.
        val r = cx

        // The white disc is drawn this many pixels smaller, which leaves a 10 px coloured ring.
        val borderWid = 10f
        paint!!.color = fillColor
        paint!!.style = Paint.Style.FILL
        paint!!.strokeWidth = borderWid
        canvas.drawCircle(cx, cy, r, paint!!)
        if (started) {
            paint!!.color = activeColor
        } else {
            paint!!.color = inactiveColor
        }
        val oval = RectF(
            0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()
        )
        val startAngle = 270f
        val sweepAngle = 360 * progress
        // Drawing with useCenter true makes a wedge starting at 12 o'clock and sweeping clockwise.
        // The white disc drawn next hides all of it except the ring.
        canvas.drawArc(
            oval, startAngle, sweepAngle, true, paint!!
        )
        paint!!.color = Color.WHITE
        canvas.drawCircle(cx, cy, r - borderWid, paint!!)
        if (started) {
            paint!!.color = activeColor
            canvas.drawRect(mStopIconRect, paint!!)
        } else {
            paint!!.color = inactiveColor
            canvas.drawPath(mPlayIconPath, paint!!)
        }
    }

    /**
     * The icons span the middle third of the view. For a width of 90 the stop square runs from 30
     * to 60 and the triangle points right to (60, 45). onDraw depends on these lateinit fields, so
     * it must not run before layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val widthDiv3 = measuredWidth / 3.0f
        mPlayIconPath = Path()
        mPlayIconPath.moveTo(widthDiv3, widthDiv3)
        mPlayIconPath.lineTo(widthDiv3, widthDiv3 * 2)
        mPlayIconPath.lineTo(widthDiv3 * 2, widthDiv3 * 1.5f)
        mPlayIconPath.close()
        mStopIconRect = RectF(widthDiv3, widthDiv3, widthDiv3 * 2, widthDiv3 * 2)
    }

    /**
     * Takes the smaller of the two offered sizes for both sides, so 300 by 200 measures 200 by
     * 200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (width > height) {
            setMeasuredDimension(height, height)
        } else {
            setMeasuredDimension(width, width)
        }
    }


    /**
     * Registering a listener also makes the view clickable to toggle. Passing null removes the
     * click handler.
     */
    fun setOnStatusChangeListener(listener: OnStatusChangeListener?) {
        statusChangeListener = listener
        if (listener == null) {
            super.setOnClickListener(null)
        } else {
            super.setOnClickListener { v: View -> onToggleClicked(v) }
        }
    }

    /**
     * The state is toggled first, so the listener receives the new value.
     */
    private fun onToggleClicked(view: View) {
        togglePlayState()
        statusChangeListener?.onStatusChanged(isStarted())
    }

    /**
     * setStart already invalidates, so the second call here only repeats the redraw request.
     */
    fun togglePlayState() {
        setStart(!started)
        invalidate()
    }

    fun isStarted(): Boolean {
        return started
    }

    fun setStart(start: Boolean) {
        this.started = start
        invalidate()
    }

    interface OnStatusChangeListener {
        fun onStatusChanged(isNowStarted: Boolean)
    }
}
