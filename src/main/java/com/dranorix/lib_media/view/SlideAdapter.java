/*
 * Builds each row of an option list in code as a centred TextView and binds it from a SlideItem. A
 * selected item's title shows in highlight blue, any other in white. Changing the selection
 * therefore means updating the flags and rebinding.
 */
package com.dranorix.lib_media.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter;
import com.dranorix.lib.view.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 侧滑面板的选项列表 (rates, sharpness): one text row per item, the selected one highlighted.
 */
public class SlideAdapter extends BaseRecyclerAdapter<SlideAdapter.SlideItem> {

    public SlideAdapter(Context context, List<SlideItem> items) {
        super(context, items, 0);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        // 12 dp in pixels: at a density of 2.0 this gives 24 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // TextView.setTextSize(float) takes this value as sp.
        view.setTextSize(15);
        return new BaseViewHolder(context, view);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, SlideItem item, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(item.title);
        view.setTextColor(item.selected ? Color.parseColor("#4CB8FF") : Color.WHITE);
    }

    public static class SlideItem {
        public String title;
        /**
         * Not read by this adapter; it lets the caller keep its own value with the row.
         */
        public Object tag;
        public boolean selected;
    }
}
