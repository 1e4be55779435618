/*
 * Holds a list of items and binds each one to a row through bindItem, which subclasses implement.
 * One or more layout resource ids are supported, chosen by view type. The mutators edit the shared
 * list in place and send matching RecyclerView notifications. Click and long-click callbacks are
 * attached to each row as it binds.
 */
package com.dranorix.lib.view.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    private List<T> items;
    /**
     * Indexed by view type. The default view type is 0, so a single-layout adapter always inflates
     * layoutIds[0].
     */
    private int[] layoutIds;

    public BaseRecyclerAdapter(Context context, List<T> items, int layout) {
        this.context = context;
        this.items = items;
        layoutIds = new int[]{layout};
    }

    public BaseRecyclerAdapter(Context context, List<T> items, int[] layout) {
        this.context = context;
        this.items = items;
        layoutIds = layout;
    }

    public List<T> getItems() {
        return items;
    }

    public List<T> getDataList() {
        return items;
    }

    /**
     * Only swaps the reference and sends no notification; setItems does both.
     */
    public void setDataList(List<T> items) {
        this.items = items;
    }

    public void addItem(T item) {
        insertItem(item, items.size());
    }

    public void insertItem(T item, int index) {
        items.add(index, item);
        notifyItemInserted(index);
        // Rebinds every row from index onward, because each click lambda holds the position it was
        // bound with and those positions have shifted by one.
        notifyItemRangeChanged(index, getItemCount());
    }

    public void addItems(List<T> items) {
        if (items.isEmpty()) {
            return;
        }
        // Read before addAll, so the inserted range starts at the old end. Example: 3 items plus 2
        // new ones notifies 2 insertions at 3.
        int size = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(size, items.size());
    }

    @Override
    public int getItemCount() {
        // Null items count as an empty list, so an adapter built with a null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = items.get(position);
        bindClickListeners(holder, item, position);
        bindItem(holder, item, position);
    }

    protected abstract void bindItem(BaseViewHolder holder, T item, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BaseViewHolder.create(context, parent, layoutIds[viewType]);
    }

    public void refreshItem(int index) {
        notifyItemChanged(index);
    }

    public void setItems(List<T> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }


    public void removeItem(int index) {
        items.remove(index);
        notifyItemRemoved(index);
        // Rebinds the rows that moved up, so their stored click positions match again.
        notifyItemRangeChanged(index, items.size());
    }

    /**
     * Listeners are attached only if set at bind time. A row bound before its listener was set
     * keeps no handler until it is bound again.
     */
    protected void bindClickListeners(BaseViewHolder holder, T item, int position) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener((view) -> onItemClickInternal(holder, item, position, view));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener((view) -> onItemLongClickInternal(holder, item, position, view));
        }
    }

    private void onItemClickInternal(BaseViewHolder holder, Object data, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder, (T) data, position);
        }
    }

    private boolean onItemLongClickInternal(BaseViewHolder holder, Object data, int position, View view) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(holder, (T) data, position);
            // Returning true consumes the long press, so a plain click does not follow it.
            return true;
        }
        return false;
    }

    private OnItemClickListener<T> itemClickListener;
    private OnItemLongClickListener<T> itemLongClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(BaseViewHolder holder, T data, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(BaseViewHolder holder, T data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }
}
