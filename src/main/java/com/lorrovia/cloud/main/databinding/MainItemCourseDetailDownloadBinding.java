/*
 * Holds the views of a download-state item row: a divider, a DownloadProgressView and two text
 * views under a ConstraintLayout root. Callers use inflate to create the row, optionally attaching
 * it to a parent, and inflate then delegates to bind. bind looks up each child in declaration
 * order and stops at the first one missing. That check means every public field of a returned
 * instance is non-null.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.module_service.widget.DownloadProgressView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemCourseDetailDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final DownloadProgressView progress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  private MainItemCourseDetailDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View div, @NonNull DownloadProgressView progress, @NonNull TextView tvStatus,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.div = div;
    this.progress = progress;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCourseDetailDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCourseDetailDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the boolean is always false here, so the
    // returned view is the row root rather than the parent.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemCourseDetailDownload, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCourseDetailDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit, and id records which lookup
    // failed. The order div, progress, tvStatus, tvText therefore decides which id is reported
    // when more than one is missing.
    missingId: {
      id = ViewIds.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = ViewIds.progress;
      // If a view with this id exists but is not a DownloadProgressView, this cast throws
      // ClassCastException rather than the missing-view exception.
      DownloadProgressView progress = (DownloadProgressView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvText;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type fails
      // here.
      return new MainItemCourseDetailDownloadBinding((ConstraintLayout) rootView, div, progress,
          tvStatus, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
