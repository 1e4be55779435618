/*
 * Binds an in-progress download row: a ConstraintLayout root with a selection image, a
 * DownloadProgressView and three text views for size, status and title. inflate creates the tree
 * and delegates to bind. bind resolves the five children one by one and stops at the first missing
 * one, throwing with its resource name. When all are present it returns a wrapper whose fields are
 * all non-null.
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

import com.lorrovia.cloud.module_service.widget.DownloadProgressView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemDownloadDetailDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final DownloadProgressView progress;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private MainItemDownloadDetailDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull DownloadProgressView progress,
      @NonNull TextView tvSize, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.progress = progress;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemDownloadDetailDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemDownloadDetailDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the row itself; the optional parent affects layout params
    // only.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemDownloadDetailDownloading, parent,
        false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemDownloadDetailDownloadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivSelect, progress, tvSize, tvStatus, tvTitle, and id is updated
    // before each one. When several are missing, the earliest in that order is reported; for
    // example, if progress and tvTitle are both absent, the message names progress.
    missingId: {
      id = ViewIds.ivSelect;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = ViewIds.progress;
      // If a view with this id exists but is not a DownloadProgressView, the cast throws
      // ClassCastException before the null check runs.
      DownloadProgressView progress = (DownloadProgressView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.tvSize;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast fails.
      return new MainItemDownloadDetailDownloadingBinding((ConstraintLayout) rootView, ivSelect,
          progress, tvSize, tvStatus, tvTitle);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
