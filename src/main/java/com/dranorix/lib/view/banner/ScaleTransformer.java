/*
 * Squashes a carousel item vertically by how far it sits from the centred slot, leaving its width
 * untouched.
 */
package com.dranorix.lib.view.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleTransformer {
    private float scaleFactor = 0.001f;

    public void transformItem(View view, RecyclerView recyclerView) {
        float itemWidth = view.getWidth() * 0.9f;
        float parentWidth = recyclerView.getWidth() * 0.9f;
        float left = view.getX();
        float center = (parentWidth - itemWidth) / 2;

        float offsetX = (int) left - center;
        float mid = offsetX / 10;
        // Example: in a 1080 px view, a 1000 px item at x 1000 gives offset 1000 - 36 = 964 and
        // scale 1 - 96.4 * 0.001 = 0.9036.
        float scale = 1 - Math.abs(mid) * scaleFactor;
        view.setScaleY(scale);
    }
}
