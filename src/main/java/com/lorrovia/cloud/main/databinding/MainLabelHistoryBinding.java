/*
 * Binds a layout whose root is a single TextView, so the binding holds only that view and does no
 * child lookups.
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

public final class MainLabelHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MainLabelHistoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLabelHistoryBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming the argument; a root that is not a
    // TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainLabelHistoryBinding((TextView) rootView);
  }

  @NonNull
  public static MainLabelHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLabelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; the view is added
    // separately when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_label_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
