/*
 * Wraps a divider layout whose root has no child views to look up, so the binding holds only that
 * root. inflate loads the layout, and bind checks the root for null before wrapping it.
 * MainFragmentCourseListBinding calls bind on the view it finds for its div id.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;

public final class MainDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MainDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.main_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDividerBinding bind(@NonNull View rootView) {
    // Checked here because the annotation does not stop a null at run time, and no findViewById
    // call would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainDividerBinding(rootView);
  }
}
