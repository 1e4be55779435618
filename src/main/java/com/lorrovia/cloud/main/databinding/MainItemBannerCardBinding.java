/*
 * Binds a layout whose root is a CardView containing an ImageView. The root is exposed twice,
 * through getRoot and through cardView, and only the ImageView is found by ID. bind throws naming
 * iv when that view is missing.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainItemBannerCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iv;

  private MainItemBannerCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.main_item_banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBannerCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      // cardView is the root itself, obtained by a cast before id is set. A non-CardView root
      // throws a ClassCastException here. The only break comes after the iv lookup, which is why
      // id is always assigned when the error path reads it.
      CardView cardView = (CardView) rootView;

      id = ViewIds.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both fields refer to the same
      // CardView instance.
      return new MainItemBannerCardBinding((CardView) rootView, cardView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
