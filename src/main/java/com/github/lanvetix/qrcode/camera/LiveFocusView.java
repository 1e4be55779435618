package com.github.lanvetix.qrcode.camera;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

public class LiveFocusView extends View {

    private Paint paint;
    private Point topRight;
    private Point bottomLeft;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 100, 100, 0, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The square side is 70% of the smaller measured side, truncated to int; for example, 1000
        // x 600 gives 600 * 0.7 = 420.
        int size = (int) (Math.min(width, height) * 0.7f);
        // Half of the leftover width; with the numbers above, (1000 - 420) / 2 = 290. Integer
        // division drops an odd pixel.
        int offsetX = (width - size) / 2;
        bottomLeft.set(offsetX, offsetX + size);
        // Half of the leftover height; with the numbers above, (600 - 420) / 2 = 90.
        int offsetY = (height - size) / 2;
        topRight.set(offsetY + size, offsetY);
    }
}
