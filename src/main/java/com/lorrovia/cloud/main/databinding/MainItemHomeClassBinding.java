/*
 * Holds the icon and two text views of the main_item_home_class layout under its LinearLayout
 * root. Either inflate overload inflates the layout and hands the root to bind, which searches for
 * each child by ID in a fixed order and builds the binding only when all three are found;
 * otherwise it throws, naming the first ID that was not found.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

/**
 * 主页面 班级ITEM 布局
 */
public final class MainItemHomeClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvClassName;
  @NonNull
  public final TextView tvPrise;
  private MainItemHomeClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvClassName, @NonNull TextView tvPrise) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvClassName = tvClassName;
    this.tvPrise = tvPrise;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static MainItemHomeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static MainItemHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the LinearLayout root rather than the parent, while parent
    // still supplies layout parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_home_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static MainItemHomeClassBinding bind(@NonNull View rootView) {
    // id always holds the ID searched last, so after a break it names the missing view: a layout
    // lacking tvClassName stops there, tvPrise is never searched, and the message names
    // tvClassName.
    int id;
    missingId: {
      id = ViewIds.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }
      id = ViewIds.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }
      id = ViewIds.tvPrise;
      TextView tvPrise = rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }
      return new MainItemHomeClassBinding((LinearLayout) rootView, ivIcon, tvClassName, tvPrise);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
