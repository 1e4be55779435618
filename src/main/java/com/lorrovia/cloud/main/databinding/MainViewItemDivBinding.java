/*
 * Gives typed access to a divider layout made of a single view. `inflate` loads it, attaches it if
 * asked, and calls `bind`. `bind` stores that same view as both the root and `div` without any
 * lookup or cast.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;

public final class MainViewItemDivBinding implements ViewBinding {
  @NonNull
   private final View rootView;

  @NonNull
   public final View div;

   private MainViewItemDivBinding(@NonNull final View rootView, @NonNull final View div) {
    this.rootView = rootView;
    this.div = div;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewItemDivBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewItemDivBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used for layout params only; attachment is handled just below.
    final View root = inflater.inflate(ResourceIdsPrimary.mainViewItemDiv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewItemDivBinding bind(@NonNull final View rootView) {
    // There is no cast or lookup to fail, so this check is the only thing that stops a null root
    // from being stored as both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final View div = rootView;

    return new MainViewItemDivBinding(rootView, div);
  }
}
