/*
 * Wraps the inflated main_item_guide_image layout, whose root is itself the only ImageView, so
 * getRoot and iv return the same object; both inflate overloads end in bind, which only checks for
 * null and casts.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;

import java.util.Objects;

public final class MainItemGuideImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iv;

  private MainItemGuideImageBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters while the returned view
    // stays the layout root, which bind expects; attaching is done separately, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_guide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemGuideImageBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView"; a root that is not an
    // ImageView fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    ImageView view = (ImageView) rootView;
    return new MainItemGuideImageBinding((ImageView) rootView, view);
  }
}
