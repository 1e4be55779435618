/*
 * Turns a finite item list into an effectively endless RecyclerView list: a non-empty list reports
 * Integer.MAX_VALUE items, and each adapter position wraps onto a real item by modulo. Binding
 * tags every item view with both positions for BannerRecyclerView and sizes it before handing it
 * to the subclass's onBindItem.
 */
package com.dranorix.lib.view.banner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter;
import com.dranorix.lib.view.recyclerview.BaseViewHolder;

import java.util.List;

public abstract class BannerAdapter<T> extends BaseRecyclerAdapter<T> {

    private int itemWidth;
    private int padding;

    public BannerAdapter(Context context, List<T> items, int layoutId, int parentViewWidth, int parentPadding, int pagerWidth) {
        super(context, items, layoutId);
        this.padding = pagerWidth;
        // Example: a 1080 px parent with 40 px padding gives 1080 - 2 * 40 = 1000 px items. The
        // side padding applied to items is the pagerWidth argument.
        this.itemWidth = parentViewWidth - parentPadding * 2;
    }

    @Override
    public int getItemCount() {
        if (getItems().size() == 0) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setTag(com.dranorix.lib.R.id.itemPosition, position);
        // With 3 items, adapter position 7 maps to item 7 % 3 = 1.
        int realPosition = position % getItems().size();
        T item = getItems().get(realPosition);
        bindClickListeners(holder, item, realPosition);
        bindItem(holder, item, realPosition);
        holder.itemView.setTag(com.dranorix.lib.R.id.realPosition, realPosition % getItems().size());
        holder.itemView.setPadding(padding, 0, padding, 0);
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        onBindItem(holder, item, realPosition);
    }

    @Override
    protected final void bindItem(BaseViewHolder holder, T item, int position) {
//      可以替换成其他形式
    }

    /**
     * Subclass hook, run last, after the padding and layout params above are set.
     */
    protected abstract void onBindItem(BaseViewHolder holder, T item, int position);

    public int getRealCount() {
        return getItems().size();
    }

}
