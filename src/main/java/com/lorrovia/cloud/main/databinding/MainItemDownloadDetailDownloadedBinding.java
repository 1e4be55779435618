/*
 * Binds a finished-download row: a ConstraintLayout root with a selection image, a title and a
 * total-size text. inflate builds the tree and calls bind, which finds ivSelect, tvTitle and
 * tvTotalSize in that order. bind returns a fully populated wrapper or throws naming the first
 * absent child, so callers can use all three fields without null checks.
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

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemDownloadDetailDownloadedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSize;

  private MainItemDownloadDetailDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvTitle, @NonNull TextView tvTotalSize) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
    this.tvTotalSize = tvTotalSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemDownloadDetailDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemDownloadDetailDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this row's root instead of the parent, while the parent, if any, still
    // provides layout params.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemDownloadDetailDownloaded, parent,
        false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemDownloadDetailDownloadedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block routes every failed lookup to the shared throw, and id holds the failing
    // one. If ivSelect and tvTitle are found but tvTotalSize is missing, the message names
    // tvTotalSize.
    missingId: {
      id = ViewIds.ivSelect;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTotalSize;
      // A view with this id that is not a TextView makes this cast throw ClassCastException
      // instead of reaching the null check.
      TextView tvTotalSize = (TextView) rootView.findViewById(id);
      if (tvTotalSize == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout for this cast to succeed.
      return new MainItemDownloadDetailDownloadedBinding((ConstraintLayout) rootView, ivSelect,
          tvTitle, tvTotalSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
