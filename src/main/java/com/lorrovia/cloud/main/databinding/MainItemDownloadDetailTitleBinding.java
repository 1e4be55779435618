/*
 * Binds a title layout whose root is itself a TextView, so no child lookup is needed. inflate
 * creates the view and calls bind, which checks for null, casts the root and returns a wrapper
 * whose root and tvTitle refer to the same view.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;

public final class MainItemDownloadDetailTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private MainItemDownloadDetailTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemDownloadDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemDownloadDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root rather than the parent, because attachment is done explicitly.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemDownloadDetailTitle, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemDownloadDetailTitleBinding bind(@NonNull View rootView) {
    // This is the only failure check: with no child lookups, there is no missing-id path, so the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as tvTitle, so a layout whose root is not a TextView fails at this cast.
    TextView tvTitle = (TextView) rootView;

    return new MainItemDownloadDetailTitleBinding((TextView) rootView, tvTitle);
  }
}
