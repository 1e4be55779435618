/*
 * Wraps the empty-schedule item layout in a ViewBinding; the layout has a FrameLayout root and no
 * referenced children. inflate builds it from the layout resource and calls bind, which only
 * checks and casts the root.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;

public final class MainItemScheduleCourseNoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MainItemScheduleCourseNoneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemScheduleCourseNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemScheduleCourseNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_schedule_course_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemScheduleCourseNoneBinding bind(@NonNull View rootView) {
    // This check is explicit because there are no child lookups that would fail first on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new MainItemScheduleCourseNoneBinding((FrameLayout) rootView);
  }
}
