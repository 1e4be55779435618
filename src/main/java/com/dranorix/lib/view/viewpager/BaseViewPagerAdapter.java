/*
 * Pages a list of items in a ViewPager, building each page's View lazily with createPage and
 * caching it by position. The cached View is the page key, and it is kept after destroyItem. When
 * a page comes back into range, the same View is added again rather than rebuilt.
 */
package com.dranorix.lib.view.viewpager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    private List<T> pages;
    private SparseArray<View> viewCache;

    public BaseViewPagerAdapter(List<T> items) {
        this.pages = items;
        // Calls items.size(), so the list must not be null. The size is only an initial capacity.
        viewCache = new SparseArray<>(items.size());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view. The cache entry stays, so instantiateItem reuses it for the
            // same position.
            View view = viewCache.get(position);
            container.removeView(view);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewCache.get(position);
        if (view == null) {
            T item = pages.get(position);
            view = createPage(item, position);
            viewCache.put(position, view);
        }

        container.addView(view);
        return view;
    }

    protected abstract View createPage(T item, int position);
}
