/*
 * Draws an outlined square centred in the view, with each side 70% of the shorter dimension;
 * onMeasure works out two opposite corners and onDraw strokes the rectangle between them.
 */
package com.github.lanvetix.qrcode.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class LiveFocusView extends View {

    private Paint paint = new Paint();
    private Point topRight = new Point();
    private Point bottomLeft = new Point();

    {
        // An outline, so the preview stays visible inside the focus square.
        paint.setStyle(Paint.Style.STROKE);
    }

    public LiveFocusView(Context context) {
        super(context);
    }

    public LiveFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawRect takes left, top, right, bottom, so bottomLeft supplies the left and bottom
        // edges and topRight the top and right.
        canvas.drawRect(bottomLeft.x, topRight.y, topRight.x, bottomLeft.y, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For example, 1000x600 gives size 420, offsetX 290 and offsetY 90, so bottomLeft is
        // (290,510) and topRight is (710,90).
        int size = (int) (Math.min(width, height) * 0.7f);
        int offsetX = (width - size) / 2;
        int offsetY = (height - size) / 2;
        bottomLeft.set(offsetX, offsetY + size);
        topRight.set(offsetX + size, offsetY);
    }
}
