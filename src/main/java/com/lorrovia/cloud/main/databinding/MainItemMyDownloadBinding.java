/*
 * Binds an item layout rooted in a ConstraintLayout to six child views: an AutoSizeImageView, an
 * ImageView and four TextViews. Both inflate overloads go through bind, which checks the children
 * in a fixed order and stops at the first absent one. A layout missing several of them therefore
 * reports only the earliest in that order. A returned instance holds all six references.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.module_service.widget.AutoSizeImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemMyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoSizeImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private MainItemMyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoSizeImageView ivIcon, @NonNull ImageView ivSelect, @NonNull TextView tvCount,
      @NonNull TextView tvDes, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static MainItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so parent only provides layout
    // params, and attaching happens in addView below.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemMyDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.iv_icon;
      // findViewById is generic, so the cast to AutoSizeImageView happens at this assignment. It
      // throws ClassCastException if the view with this id is of another class.
      AutoSizeImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = ViewIds.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainItemMyDownloadBinding((ConstraintLayout) rootView, ivIcon, ivSelect, tvCount,
          tvDes, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_icon, iv_select and tv_count present but tv_des and tv_status both absent,
    // the break happens at tv_des, so only tv_des is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
