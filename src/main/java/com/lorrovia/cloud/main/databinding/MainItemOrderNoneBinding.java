/*
 * Binds an item layout whose root is a FrameLayout and which exposes no child views, so the
 * binding holds only the root.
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

public final class MainItemOrderNoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MainItemOrderNoneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemOrderNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static MainItemOrderNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_order_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemOrderNoneBinding bind(@NonNull View rootView) {
    // This check is needed because casting null does not throw in Java. Without it, bind would
    // return a binding whose root is null, and there is no findViewById call here to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainItemOrderNoneBinding((FrameLayout) rootView);
  }
}
