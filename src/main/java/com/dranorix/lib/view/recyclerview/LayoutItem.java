/*
 * Row model that states its own layout view type and binds itself to a holder.
 */
package com.dranorix.lib.view.recyclerview;

public interface LayoutItem {
    void bindView(BaseViewHolder holder, int position);
    int getViewType();
}
