/*
 * Gives typed access to the download-management bottom bar. `inflate` loads the layout, attaches
 * it if asked, and calls `bind`. `bind` finds the delete, download and select-all text views in
 * turn. The LinearLayout root is reused as `llDownloadBottom`. If any lookup fails, `bind` throws
 * an exception naming the resource of the first view not found.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainViewDownloadManageBottomBinding implements ViewBinding {
  @NonNull
   private final LinearLayout rootView;

  @NonNull
   public final LinearLayout llDownloadBottom;

  @NonNull
   public final TextView tvDelete;

  @NonNull
   public final TextView tvDownload;

  @NonNull
   public final TextView tvSelectAll;

   private MainViewDownloadManageBottomBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout llDownloadBottom, @NonNull final TextView tvDelete,
      @NonNull final TextView tvDownload, @NonNull final TextView tvSelectAll) {
    this.rootView = rootView;
    this.llDownloadBottom = llDownloadBottom;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewDownloadManageBottomBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewDownloadManageBottomBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach false keeps its layout params while leaving attachment to the
    // branch below.
    final View root = inflater.inflate(ResourceIdsPrimary.mainViewDownloadManageBottom, parent, false);
    if (attachToParent) {
      // This requires a non-null `parent` whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewDownloadManageBottomBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // `id` is overwritten before each lookup, so after a break it holds the first missing id.
      // For example, if `tvDelete` and `tvDownload` are found but `tvSelectAll` is not, the
      // message names `tvSelectAll`. Checking stops at the first missing view.
      id = ViewIds.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = ViewIds.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = ViewIds.tvSelectAll;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for both the root and `llDownloadBottom` fields. Any
      // other top-view type throws ClassCastException.
      return new MainViewDownloadManageBottomBinding((LinearLayout) rootView,
        (LinearLayout) rootView, tvDelete, tvDownload, tvSelectAll);
    }
    // This maps the numeric id back to its resource name so the exception says which view was
    // missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
