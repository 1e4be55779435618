/*
 * Adds per-row layouts to the base adapter. Each row's view type comes from getItemType, and the
 * same number is passed to bindLayoutItem. The base onCreateViewHolder uses that type as an index
 * into the layout array, so it must lie between 0 and the array length minus one.
 */
package com.dranorix.lib.view.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class BaseMultiLayoutRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public BaseMultiLayoutRecyclerAdapter(Context context, List<T> items, int[] layout) {
        super(context, items, layout);
    }

    /**
     * 父类绑定时会调用此方法，子类只需实现bindLayoutItem
     */
    @Override
    protected final void bindItem(BaseViewHolder holder, T item, int position) {
        // Calls getItemViewType again here, so a subclass that overrides only getItemViewType
        // still gets a matching index.
        int viewType = getItemViewType(position);
        bindLayoutItem(holder, item, position, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position, getItems().get(position));
    }

    protected abstract int getItemType(int position, T item);

    protected abstract void bindLayoutItem(BaseViewHolder holder, T t, int position, int indexOfLayout);
}
