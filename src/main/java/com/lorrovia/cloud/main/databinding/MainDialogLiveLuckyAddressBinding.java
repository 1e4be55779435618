/*
 * Binds the lucky-address dialog layout, whose root NestedScrollView is also the only view it
 * exposes. The inflate overloads build the layout and hand it to bind, which does no child lookups
 * and so never raises the missing-view error.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;

public final class MainDialogLiveLuckyAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView svRoot;

  private MainDialogLiveLuckyAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView svRoot) {
    this.rootView = rootView;
    this.svRoot = svRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogLiveLuckyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogLiveLuckyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(ResourceIdsPrimary.mainDialogLiveLuckyAddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogLiveLuckyAddressBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException labelled rootView before the casts below
    // can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // svRoot is the root itself, so svRoot and getRoot() return the same object; a root of any
    // other type fails this cast with ClassCastException.
    NestedScrollView svRoot = (NestedScrollView) rootView;

    return new MainDialogLiveLuckyAddressBinding((NestedScrollView) rootView, svRoot);
  }
}
