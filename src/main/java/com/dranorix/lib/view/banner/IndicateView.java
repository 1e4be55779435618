/*
 * Draws a row of indicator dots, one per Dot in a list, with selected dots stretched into a pill
 * selectedWidth wide and the rest drawn as circles. Sizes and colours come from XML attributes or
 * built-in pixel defaults; onMeasure sizes the view for wrap_content from the dot count, and
 * onDraw lays the dots out left to right.
 */
package com.dranorix.lib.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dranorix.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * selectedWidth: 选中长度
 * dotSize: 直径
 * dotPadding: 两个点之间的间距
 * selectedColor: 选中颜色
 * normalColor: 普通颜色
 */
public class IndicateView extends View {

    private Paint paint;
    private int selectedWidth;
    private int dotSize;
    private int normalColor;
    private int selectedColor;
    private int dotPadding;
    /**
     * Held by reference from setDotList; Dot.selected is read on every draw.
     */
    private List<Dot> dots = new ArrayList<>();

    public IndicateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.indicateView);
            // The fallbacks are raw pixel counts, not dp: 4, 15 and 10 px.
            dotSize = typedArray.getDimensionPixelSize(R.styleable.indicateView_dotSize, 4);
            selectedWidth = typedArray.getDimensionPixelSize(R.styleable.indicateView_selectedWidth, 15);
            dotPadding = typedArray.getDimensionPixelSize(R.styleable.indicateView_dotPadding, 10);
            normalColor = typedArray.getColor(R.styleable.indicateView_normalColor, Color.WHITE);
            selectedColor = typedArray.getColor(R.styleable.indicateView_selectedColor, Color.WHITE);
            typedArray.recycle();
        } else {
            dotSize = 4;
            selectedWidth = 15;
            dotPadding = 10;
            normalColor = Color.WHITE;
            selectedColor = Color.WHITE;
        }
    }

    /**
     * Like setDotSize and setDotPadding, this only stores values, which show at the next draw or
     * measure.
     */
    public void setColors(int normalColor, int selectColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectColor;
    }

    public void setDotSize(int dotSize, int selectedWidth) {
        this.dotSize = dotSize;
        this.selectedWidth = selectedWidth;
    }

    public void selectDot(int position) {
        // Positions past the end are ignored and leave the current selection unchanged.
        if (position >= dots.size()) {
            return;
        }
        for (Dot dot : dots) {
            dot.selected = false;
        }
        Dot selectedDot = dots.get(position);
        selectedDot.selected = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dots == null || dots.isEmpty()) {
            return;
        }
        paint.setStrokeWidth(dotSize);
        int startCenterX = dotSize;
        // Every shape spans vertically from dotPadding to dotPadding + 2 * dotSize, with its
        // centre at this row.
        int startCenterY = dotPadding + dotSize;
        for (Dot dot : dots) {
            startCenterX += dotPadding;
            if (dot.selected) {
                int startLeft = startCenterX - dotSize;
                RectF arc = new RectF(startLeft, dotPadding, startLeft + 2 * dotSize, startCenterY + dotSize);
                RectF rect = new RectF(startLeft + dotSize, dotPadding, startLeft + selectedWidth - dotSize, startCenterY + dotSize);
                RectF arc2 = new RectF(startLeft + selectedWidth - 2 * dotSize, dotPadding, startLeft + selectedWidth, startCenterY + dotSize);
                paint.setColor(selectedColor);
                // The pill is two quarter arcs for the right cap, a rectangle, then a half arc for
                // the left cap.
                canvas.drawArc(arc2, 0, 90, true, paint);
                canvas.drawArc(arc2, 270, 90, true, paint);
                canvas.drawRect(rect, paint);
                canvas.drawArc(arc, 90, 180, true, paint);
                // Example with dotSize 4, dotPadding 10, selectedWidth 15 and a selected first
                // dot: startCenterX goes 4, then 14, startLeft is 10, the pill spans x 10 to 25,
                // this sets 29, and the padding below gives 39.
                startCenterX = startLeft + selectedWidth + dotSize;
            } else {
                paint.setColor(normalColor);
                // dotSize is used as the radius, so a circle is 2 * dotSize wide, the same height
                // as the pill.
                canvas.drawCircle(startCenterX, startCenterY, dotSize, paint);
                startCenterX += 2 * dotSize;
            }
            startCenterX += dotPadding;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0, maxHeight = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            //wrap_content or workout ,use max width.
            if (dots != null && !dots.isEmpty()) {
                // Example for two dots with the defaults: (4 + 10) * 2 * 2 + (15 - 4) * 2 = 56 +
                // 22 = 78 px; an empty list measures 0.
                maxWidth += (dotSize + dotPadding) * dots.size() * 2 + (selectedWidth - dotSize) * 2;
            }
        } else {
            maxWidth = widthSize;
        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            if (dots != null && !dots.isEmpty()) {
                // With the defaults this is 2 * (4 + 10) = 28 px: the shape height plus dotPadding
                // above and below.
                maxHeight += 2 * (dotSize + dotPadding);
            }
        } else {
            maxHeight = heightSize;
        }
        setMeasuredDimension(maxWidth, maxHeight);
    }

    /**
     * 对外提供设置点的集合方法
     */
    public void setDotList(List<Dot> dots) {
        // Only a change in count can change the measured size, so re-layout when the count differs
        // or when the same list is passed again, since its count cannot be compared with an older
        // value. The list is stored by reference, not copied.
        if (this.dots == dots || this.dots.size() != dots.size()) {
            this.dots = dots;
            requestLayout();
            invalidate();
        } else {
            this.dots = dots;
            invalidate();
        }
    }

    public void setDotPadding(int dotPadding) {
        this.dotPadding = dotPadding;

    }

    //每个点的抽象类
    public static class Dot {
        /**
         * Read by onDraw to choose a pill or a circle; selectDot sets it on one dot and clears the
         * rest.
         */
        public boolean selected = false;
    }
}
