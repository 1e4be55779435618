/*
 * Binds the send-gift item layout to typed fields: a LinearLayout root with an SVGAImageView and
 * two TextViews. The inflate overloads build the view from the layout resource and then call bind,
 * which can also wrap a view inflated elsewhere. bind looks up the gift image, the gift name and
 * the price in that order. It stops at the first one missing with a NullPointerException naming
 * it, so every returned instance has all fields set.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemSendGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView ivGiftImg;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvPrice;

  private MainItemSendGiftBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView ivGiftImg, @NonNull TextView tvGiftName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGiftImg = ivGiftImg;
    this.tvGiftName = tvGiftName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, giving a detached view without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below does it only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemSendGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_gift_img;
      SVGAImageView ivGiftImg = rootView.findViewById(id);
      if (ivGiftImg == null) {
        break missingId;
      }

      // Reached only when iv_gift_img exists, so from here a break reports tv_gift_name or
      // tv_price instead.
      id = ViewIds.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new MainItemSendGiftBinding((LinearLayout) rootView, ivGiftImg, tvGiftName, tvPrice);
    }
    // Example: a view missing both tv_gift_name and tv_price breaks at the name lookup, so only
    // tv_gift_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
