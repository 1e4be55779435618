/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up and no id is
 * needed.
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

public final class MainItemLiveLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * tvText and getRoot() return the same TextView instance.
   */
  @NonNull
  public final TextView tvText;

  private MainItemLiveLabelBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLiveLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLiveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.mainItemLiveLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLiveLabelBinding bind(@NonNull View rootView) {
    // An explicit check, since this bind has no findViewById call that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view passed in is not a TextView.
    TextView tvText = (TextView) rootView;

    return new MainItemLiveLabelBinding((TextView) rootView, tvText);
  }
}
