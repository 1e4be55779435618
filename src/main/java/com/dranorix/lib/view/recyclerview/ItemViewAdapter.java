/*
 * An adapter whose rows are LayoutItem objects, each binding itself. Each row's view type is taken
 * as a layout resource id and inflated directly, instead of being an index into a layout array.
 */
package com.dranorix.lib.view.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

// 每种layoutId都有对应的LayoutItem
public class ItemViewAdapter extends BaseMultiLayoutRecyclerAdapter<LayoutItem> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType holds the layout resource id from getViewType, not an array index.
        return BaseViewHolder.create(context, parent, viewType);
    }

    @Override
    protected void bindLayoutItem(BaseViewHolder holder, LayoutItem item, int position, int indexOfLayout) {
        item.bindView(holder, position);
    }

    @Override
    protected int getItemType(int position, LayoutItem item) {
        return item.getViewType();
    }

    protected ItemViewAdapter() {
        // Items start out null, so getItemCount is 0 until setItems supplies a list.
        super(null, null, null);
    }
}
