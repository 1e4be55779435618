/*
 * Wraps an inflated title-bar layout and exposes its back and right icons, right-side text, title
 * text and background container as typed fields. inflate builds the view tree through a
 * LayoutInflater and hands it to bind. bind looks up each child by id and only then constructs the
 * holder. A missing child is reported by resource name through a NullPointerException, so callers
 * either get every field set or no binding at all.
 */
package com.lorrovia.cloud.module_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView ivBack;
    
    @NonNull
    public final ImageView ivRight;
    
    @NonNull
    public final RelativeLayout rlBg;
    
    @NonNull
    public final TextView tvRight;
    
    @NonNull
    public final TextView tvTitle;
    
    private MainActivityTitleBarBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull RelativeLayout rlBg,
            @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.rlBg = rlBg;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static MainActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static MainActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, and bind needs that root; attaching is done afterwards by hand, so a true flag
        // requires a non-null parent.
        View root = inflater.inflate(ResourceIdsPrimary.main_activity_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static MainActivityTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so breaking out of this block leaves the id of the
        // first missing view for the error message.
        missingId: {
            id = ViewIds.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            
            id = ViewIds.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }
            
            // The background is the root view itself, not a child, so it needs no lookup; a root
            // that is not a RelativeLayout fails here with ClassCastException.
            RelativeLayout rlBg = (RelativeLayout) rootView;
            
            id = ViewIds.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }
            
            id = ViewIds.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            
            return new MainActivityTitleBarBinding((RelativeLayout) rootView, ivBack, ivRight, rlBg,
                    tvRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
