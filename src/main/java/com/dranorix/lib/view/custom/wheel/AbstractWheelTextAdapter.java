package com.dranorix.lib.view.custom.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rows of a WheelView: each row is inflated from itemResource and shows getItemText in its text
 * view (itemTextResource, or the row itself when that is 0). updateItemStyle lets a subclass
 * style the rows around the current one.
 */
public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    protected final int itemResource;
    protected final int itemTextResource;
    protected int currentIndex;
    protected int selectedTextSize;
    protected int normalTextSize;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.selectedTextSize = maxTextSize;
        this.normalTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** Called after the wheel laid out its rows; each row's tag holds its item index. */
    public void updateItemStyle(ViewGroup itemsLayout, int currentIndex) {
    }

    /** A row for index, or an empty row when index is outside the items. */
    View getItem(int index, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        View text = itemTextResource != 0 ? view.findViewById(itemTextResource) : view;
        if (text instanceof TextView) {
            ((TextView) text).setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
            text.setTag(index);
        }
        view.setTag(index);
        return view;
    }
}
