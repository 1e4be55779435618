/*
 * Wraps one inflated row and looks up its child views by id, caching each one found so later
 * lookups skip the view-tree search. The setters return the holder so that calls can be chained
 * while binding a row.
 */
package com.dranorix.lib.view.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtil;

import java.io.File;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public BaseViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        // Caches views by id; 8 is only an initial capacity, and the array grows as needed.
        views = new SparseArray<>(8);
    }

    public static BaseViewHolder create(Context context, ViewGroup parent, @LayoutRes int layoutResId) {
        // Inflates with attachToRoot false, so the parent's layout params apply while RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new BaseViewHolder(context, view);
    }

    public <T extends View> T findView(@IdRes int id) {
        View view = views.get(id);
        if (null == view) {
            // A miss stores null, which reads back as absent, so a missing id is searched again on
            // every call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // An unchecked cast; a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    /** The name most list rows call findView by. */
    public <T extends View> T getView(@IdRes int id) {
        return findView(id);
    }

    public BaseViewHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setImageFile(@IdRes int id, File file, int placeHolderId) {
        ImageUtil.loadFileWithPlaceholder(findView(id), file, placeHolderId);
        return this;
    }

    public BaseViewHolder setImageUrl(@IdRes int id, String url, int placeHolderId) {
        ImageUtil.loadUrlWithPlaceholder(findView(id), url, placeHolderId);
        return this;
    }

    public BaseViewHolder setImageResource(int resId, int imgResId) {
        ((ImageView) findView(resId)).setImageResource(imgResId);
        return this;
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        // The assignment casts to TextView, so the id must refer to a TextView or a subclass.
        TextView tv = findView(id);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setVisibility(@IdRes int id, int visibility) {
        findView(id).setVisibility(visibility);
        return this;
    }
}
