package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

/**
 * Binds a download-bar stub layout whose RelativeLayout root is also exposed as rlDownload, plus
 * three text views. The inflate overloads inflate the resource and pass the root to bind. bind
 * resolves the text views by ID in a fixed order and either builds the binding or throws, naming
 * the first missing one.
 */
public final class MainStubCourseDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final TextView tvDownloadAll;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSizeInfo;

  private MainStubCourseDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDownload, @NonNull TextView tvDownloadAll,
      @NonNull TextView tvExit, @NonNull TextView tvSizeInfo) {
    this.rootView = rootView;
    this.rlDownload = rlDownload;
    this.tvDownloadAll = tvDownloadAll;
    this.tvExit = tvExit;
    this.tvSizeInfo = tvSizeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainStubCourseDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlDownload is the root itself, so it is cast rather than searched for and leaves id unset.
      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlDownload = (RelativeLayout) rootView;

      // tv_download_all, tv_exit and tv_size_info are checked in that order, each after setting
      // id. For example, if tv_exit is absent, the break leaves id at tv_exit and tv_size_info is
      // never looked up.
      id = ViewIds.tv_download_all;
      TextView tvDownloadAll = rootView.findViewById(id);
      if (tvDownloadAll == null) {
        break missingId;
      }

      id = ViewIds.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = ViewIds.tv_size_info;
      TextView tvSizeInfo = rootView.findViewById(id);
      if (tvSizeInfo == null) {
        break missingId;
      }

      return new MainStubCourseDownloadBinding((RelativeLayout) rootView, rlDownload,
          tvDownloadAll, tvExit, tvSizeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainStubCourseDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainStubCourseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only guides layout params; the view is added through addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_stub_course_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
