/*
 * Binds an item layout rooted in a LinearLayout to one ImageView, ivImage, and eight TextViews.
 * The inflate overloads inflate the layout, attach it only when attachToParent is true, and pass
 * the root to bind. bind checks the nine ids one by one, in alphabetical order of their names, and
 * returns a binding only when all nine are found. A single id variable tracks the current lookup,
 * so a failure reports exactly the view that stopped the chain.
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

public final class MainItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvFunc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * The private constructor only stores references, and instances come from bind.
   */
  private MainItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvFunc, @NonNull TextView tvName, @NonNull TextView tvOrderId,
      @NonNull TextView tvPay, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvFunc = tvFunc;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static MainItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.iv_image;
      // ClassCastException is thrown here if iv_image names a view that is not an ImageView. The
      // TextView lookups below behave the same way.
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.tv_func;
      TextView tvFunc = rootView.findViewById(id);
      if (tvFunc == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new MainItemOrderBinding((LinearLayout) rootView, ivImage, tvFunc, tvName, tvOrderId,
          tvPay, tvPrice, tvStatus, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first five views are found but tv_price is absent, id holds tv_price at the
    // break. The message names tv_price, and tv_status, tv_time and tv_type are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
