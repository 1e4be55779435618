/*
 * Binds a divider item: a FrameLayout root with one child view, vDiv. inflate creates the tree and
 * calls bind, which returns the wrapper when vDiv exists and throws with its resource name when it
 * does not.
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
import app.resource.ViewIds;

public final class MainItemDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vDiv;

  private MainItemDividerBinding(@NonNull FrameLayout rootView, @NonNull View vDiv) {
    this.rootView = rootView;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the divider root rather than the parent, because attachment is handled explicitly.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemDivider, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.vDiv;
      // vDiv is kept as a plain View, so any view type with this id is accepted and no cast can
      // fail.
      View vDiv = rootView.findViewById(id);
      if (vDiv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new MainItemDividerBinding((FrameLayout) rootView, vDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
