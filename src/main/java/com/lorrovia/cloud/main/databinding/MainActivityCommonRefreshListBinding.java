/*
 * Wraps layout ResourceIdsPrimary.mainActivityCommonRefreshList in a holder that exposes only its
 * LinearLayout root, with no typed children. Both inflate overloads end in bind, which does no id
 * lookups.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;

public final class MainActivityCommonRefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MainActivityCommonRefreshListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCommonRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCommonRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching with a true attachToParent needs it to
    // be non-null.
    View root = inflater.inflate(ResourceIdsPrimary.mainActivityCommonRefreshList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCommonRefreshListBinding bind(@NonNull View rootView) {
    // Casting null always succeeds, so without this check a null root would produce a holder whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new MainActivityCommonRefreshListBinding((LinearLayout) rootView);
  }
}
