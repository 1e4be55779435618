/*
 * Shows a list of groups as one flat RecyclerView list, where each expanded group is followed by
 * its children. displayItems holds that flat order, and expandedStates records which group indexes
 * are open. setData must be called before anything else, because groups and children stay null
 * until then; it also collapses every group. Tapping a group row calls toggleGroup, which splices
 * that group's children into or out of displayItems and sends a range notification. The click
 * listener is then told, and onGroupBind runs last.
 */
package com.dranorix.lib.view.recyclerview;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseExpandRecyclerAdapter<G, C> extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private int groupLayoutId;
    private int childLayoutId;

    /**
     * Parallel lists: children.get(i) holds the children of groups.get(i), so both lists must have
     * the same length.
     */
    private List<G> groups;
    private List<List<C>> children;
    protected SparseBooleanArray expandedStates;

    private LinkedList<Object> displayItems;

    public BaseExpandRecyclerAdapter(Context context, int groupLayoutId, int childLayoutId) {
        this.context = context;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
        expandedStates = new SparseBooleanArray();
        displayItems = new LinkedList<>();
    }

    /**
     * Uses equals-based membership in groups, so the cost grows with the number of groups, and a
     * child equal to a group would count as a group.
     */
    private boolean isGroup(Object item) {
        return groups.contains(item);
    }

    private void onGroupItemClick(int groupIndex, BaseViewHolder holder, Object data, int position, View view) {
        toggleGroup(groupIndex);
        if (listener != null) {
            listener.onGroupClick(holder, (G) data, groupIndex);
        }
        onGroupBind(holder, (G) data, groupIndex);
    }

    private void onChildItemClick(BaseViewHolder holder, Object data, int childIndex, View view) {
        if (listener != null) {
            listener.onChildClick(holder, (C) data, childIndex);
        }
    }

    /**
     * Rebuilds the flat list from scratch in group order, so the result is the same whatever the
     * earlier expanded states were.
     */
    public void expandAll() {
        displayItems.clear();
        for (int i = 0; i < groups.size(); i++) {
            expandedStates.put(i, true);
            displayItems.add(groups.get(i));
            displayItems.addAll(children.get(i));
        }
        notifyDataSetChanged();
    }

    public void toggleGroup(int groupIndex) {
        // A missing key reads as false, so a group that was never toggled is treated as collapsed.
        if (expandedStates.get(groupIndex)) {
            // 收起
            expandedStates.put(groupIndex, false);
            List<C> childItems = children.get(groupIndex);
            G group = groups.get(groupIndex);
            // Read before removal so the notified range starts at the first child. Example:
            // [A,a1,a2,B] with A expanded: startIndex is 1 and two items are removed, leaving
            // [A,B].
            int startIndex = displayItems.indexOf(group) + 1;
            // removeAll drops every element equal to any of these children, wherever it sits in
            // the list.
            displayItems.removeAll(childItems);
            notifyItemRangeRemoved(startIndex, childItems.size());
        } else {
            // 展开
            expandedStates.put(groupIndex, true);
            G group = groups.get(groupIndex);
            // Inserts right after the group. Example: [A,B] expanding B with b1 gives startIndex
            // 2, then [A,B,b1].
            int startIndex = displayItems.indexOf(group) + 1;
            List<C> childItems = children.get(groupIndex);
            displayItems.addAll(startIndex, childItems);
            notifyItemRangeInserted(startIndex, childItems.size());
        }
    }

    public List<List<C>> getChildren() {
        return children;
    }

    public List<G> getGroups() {
        return groups;
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = displayItems.get(position);
        if (isGroup(data)) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            Object data = displayItems.get(position);
            int groupIndex = groups.indexOf(data);
            // The lambda keeps the group index and the position from this bind; a row that moves
            // without being rebound keeps the old values.
            holder.itemView.setOnClickListener((view) -> onGroupItemClick(groupIndex, holder, data, position, view));
            bindGroupViewHolder(holder, (G) data, groupIndex);
        } else if (type == 1) {
            Object data = displayItems.get(position);
            // Walks back to the nearest group row. Position 0 is always a group, so the walk
            // stops. Example: [A,a1,a2,B] at position 2 stops at 0, so childIndex is 2-0-1=1.
            int groupPos = position - 1;
            while (!isGroup(displayItems.get(groupPos))) {
                groupPos--;
            }
            int childIndex = position - groupPos - 1;
            // The child click handler is attached only if a listener exists at bind time; one set
            // later takes effect when the row is bound again.
            if (listener != null) {
                holder.itemView.setOnClickListener((view) -> onChildItemClick(holder, data, childIndex, view));
            }
            bindChildViewHolder(holder, (C) data, childIndex);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 inflates the group layout.
        if (viewType == 1) {
            return BaseViewHolder.create(context, parent, childLayoutId);
        }
        return BaseViewHolder.create(context, parent, groupLayoutId);
    }

    protected abstract void bindGroupViewHolder(BaseViewHolder holder, @NonNull G groupItem, int groupIndex);

    /**
     * Hook called after each group click, once the expand state has changed, so a subclass can
     * refresh an indicator; it does nothing by default.
     */
    protected void onGroupBind(BaseViewHolder holder, G groupItem, int groupIndex) {}

    protected abstract void bindChildViewHolder(BaseViewHolder holder, @NonNull C childItem, int childIndex);

    public void setData(List<G> groups, List<List<C>> children) {
        this.groups = groups;
        this.children = children;

        expandedStates.clear();
        displayItems.clear();
        displayItems.addAll(this.groups);
        notifyDataSetChanged();
    }

    public void setOnExpandItemClickListener(OnExpandItemClickListener<G, C> listener) {
        this.listener = listener;
    }

    private OnExpandItemClickListener<G, C> listener;

    public interface OnExpandItemClickListener<G, C> {
        void onGroupClick(BaseViewHolder holder, G data, int groupIndex);
        void onChildClick(BaseViewHolder holder, C data, int childIndex);
    }
}
