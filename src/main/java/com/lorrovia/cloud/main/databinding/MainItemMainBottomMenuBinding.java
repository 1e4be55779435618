/*
 * Binds a LinearLayout-rooted layout that pairs an ImageView with a TextView. inflate inflates the
 * layout, optionally adds it to the given parent, and passes the root to bind. bind resolves both
 * children by id before building the binding.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemMainBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both child fields point at views inside the root's tree, so setting an image or text through
   * them changes what the root shows.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private MainItemMainBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.mainItemMainBottomMenu, parent, false);
    if (attachToParent) {
      // Adding after inflation means the view is already in the parent when bind runs, though bind
      // only searches the root's own subtree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemMainBottomMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new MainItemMainBottomMenuBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    // If ivIcon and tvText are both absent, only ivIcon is reported, since the first break skips
    // the tvText lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
