/*
 * Wraps the empty-search item layout, a FrameLayout root with no referenced children, in a
 * ViewBinding. Both inflate overloads end in bind, which only null-checks and casts the root.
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

public final class MainItemSearchNoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MainItemSearchNoneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemSearchNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemSearchNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which runs only when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_search_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemSearchNoneBinding bind(@NonNull View rootView) {
    // Null is guarded explicitly because no lookup follows that would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new MainItemSearchNoneBinding((FrameLayout) rootView);
  }
}
