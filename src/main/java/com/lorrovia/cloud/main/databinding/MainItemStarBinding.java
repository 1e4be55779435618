/*
 * Binds the star item layout, a FrameLayout root holding an ImageView, to typed fields. flRoot and
 * the private root field refer to the same root view, so flRoot needs no separate lookup and
 * cannot be missing. inflate creates the view from the layout resource and passes it to bind,
 * which throws only when iv_star is absent.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivStar;

  private MainItemStarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivStar) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivStar = ivStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemStarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is taken as flRoot with no id lookup. If it is not a FrameLayout,
      // ClassCastException is thrown here before iv_star is searched for.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = ViewIds.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so both stored references point to the
      // root.
      return new MainItemStarBinding((FrameLayout) rootView, flRoot, ivStar);
    }
    // Reached only through the break, so id is ViewIds.iv_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
