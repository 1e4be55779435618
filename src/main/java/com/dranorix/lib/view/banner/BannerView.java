/*
 * Builds a banner from an inflated layout holding a BannerRecyclerView and an IndicateView, and
 * keeps the indicator in step with the carousel. Setting an adapter can start auto-play and builds
 * one dot per real item; the carousel's item-change callback then selects the matching dot.
 */
package com.dranorix.lib.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranorix.lib.R;
import com.dranorix.lib.view.banner.IndicateView.Dot;

import java.util.ArrayList;

public class BannerView extends FrameLayout {

    private BannerRecyclerView bannerRecyclerView;
    private IndicateView indicateView;
    /**
     * Reused across initDots calls; the same instance is shared with IndicateView.
     */
    private ArrayList<Dot> dots = new ArrayList<>();

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.base_ui_banner_view, this);
        bannerRecyclerView = findViewById(R.id.bannerRecyclerView);
        indicateView = findViewById(R.id.indicateView);
        // A horizontal LinearLayoutManager is required: BannerRecyclerView.smoothScrollToCenter
        // throws for any other layout manager.
        bannerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void pause() {
        // Both pause and start do nothing until an adapter is set.
        if (bannerRecyclerView.getAdapter() != null) {
            bannerRecyclerView.stopLoop();
        }
    }

    public void start() {
        if (bannerRecyclerView.getAdapter() != null) {
            // play is forced back on first, because startLoop does nothing while it is false.
            bannerRecyclerView.setPlay(true);
            bannerRecyclerView.startLoop();
        }
    }

    public void setAdapterWithAutoPlay(BannerAdapter adapter, boolean autoPlay) {
        bannerRecyclerView.setAdapter(adapter);
        if (autoPlay) {
            bannerRecyclerView.startLoop();
        }
        // Dot 0 is selected first, matching the jump to a position that is 0 modulo the real
        // count.
        initDots(adapter.getRealCount(), 0);
    }

    public void initDots(int realCount, int currentItem) {
        // The list is refilled, and that same list is handed to IndicateView.
        dots.clear();
        for (int i = 0; i < realCount; i++) {
            Dot dot = new Dot();
            dots.add(dot);
            if (i == currentItem) dot.selected = true;
        }
        indicateView.setDotList(dots);
        // Each call sets the listener again; it forwards the real position, which indexes the dot
        // list directly.
        bannerRecyclerView.setOnItemChangeListener((realPosition, itemView) -> onItemChanged(realPosition, itemView));
    }

    private void onItemChanged(int realPosition, View itemView) {
        indicateView.selectDot(realPosition);
    }

    public BannerRecyclerView getBannerRecyclerView() {
        return bannerRecyclerView;
    }

    public IndicateView getIndicateView() {
        return indicateView;
    }
}
