/*
 * Shows a full-screen, swipeable gallery of images passed in the launching Intent, opening on a
 * chosen page. initData reads the image paths and the start index, then setupViewPager builds a
 * PagerAdapter that creates one PhotoView per page and loads either a URL or a local file into it.
 * A tap on any photo closes the activity.
 */
package com.dranorix.lib.ui.common;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dranorix.lib.R;
import com.dranorix.lib.ui.base.BaseActivity;
import com.dranorix.lib.view.custom.ImageViewPager;
import com.luck.picture.lib.photoview.PhotoView;

import app.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity {

    private ImageViewPager viewPager;
    private ArrayList<String> imageList = new ArrayList<>();
    private int position;

    /**
     * Needs viewPager from initView and imageList from initData, so both must have run first; the
     * adapter reads imageList on every getCount.
     */
    private void setupViewPager() {
        PagerAdapter pagerAdapter = new PagerAdapter() {

            private void onViewTap(View view, float x, float y) {
                finish();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnViewTapListener((view, x, y) -> onViewTap(view, x, y));
                String imageUrl = imageList.get(position);
                // Any string starting with http, so https too, is loaded from the network;
                // everything else is treated as a local file path.
                if (imageUrl.startsWith("http")) {
                    ImageUtil.loadUrl(photoView, imageUrl);
                } else {
                    ImageUtil.loadFile(photoView, new File(imageUrl));
                }
                container.addView(photoView);
                return photoView;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, since the pager has no pages to select before an adapter is
        // attached; a missing position extra opens index 0.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_photo_view_activity;
    }

    @Override
    protected void initData() {
        // The caller must supply this extra; without it imageList becomes null.
        imageList = getIntent().getStringArrayListExtra("imageLists");
        position = getIntent().getIntExtra("position", 0);
        setupViewPager();
    }

}
