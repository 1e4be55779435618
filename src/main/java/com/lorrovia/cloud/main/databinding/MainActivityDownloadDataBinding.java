/*
 * Binds the download data layout, whose three looked-up children are the TextViews tvDownload,
 * tvDownloadInfo and tvName under a LinearLayout root. inflate creates the tree and hands its root
 * to bind. bind finds each child by id in that order and either returns a binding holding all
 * three or throws a NullPointerException naming the first missing id.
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

public final class MainActivityDownloadDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadInfo;

  @NonNull
  public final TextView tvName;

  /**
   * All three parameters after the root are TextViews, so only their position tells them apart;
   * bind passes them in field order.
   */
  private MainActivityDownloadDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDownload, @NonNull TextView tvDownloadInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only sets the LayoutParams type. The explicit
    // addView below attaches the root when asked, and then needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_download_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityDownloadDataBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = ViewIds.tvDownload;
      TextView tvDownload = (TextView) rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = ViewIds.tvDownloadInfo;
      TextView tvDownloadInfo = (TextView) rootView.findViewById(id);
      if (tvDownloadInfo == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new MainActivityDownloadDataBinding((LinearLayout) rootView, tvDownload,
          tvDownloadInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
