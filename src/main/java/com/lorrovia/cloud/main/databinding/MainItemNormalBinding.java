/*
 * Binds an item layout rooted in a LinearLayout to an ImageView and two TextViews, tvRightText and
 * tvText. Both inflate overloads end in bind, which resolves iv_icon, tv_right_text and tv_text in
 * that order. It then builds the instance through the private constructor, so each public field is
 * non-null once returned.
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

public final class MainItemNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvText;

  private MainItemNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvRightText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvRightText = tvRightText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static MainItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.main_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.iv_icon;
      // This assignment throws ClassCastException if the view with this id is not an ImageView.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = ViewIds.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new MainItemNormalBinding((LinearLayout) rootView, ivIcon, tvRightText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_icon is present and tv_right_text is missing, id holds tv_right_text at the
    // break and tv_text is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
