/*
 * Wraps the main_activity_pay_confirm layout in an object holding eight typed child views and its
 * LinearLayout root. inflate creates the view tree and hands its root to bind. bind resolves each
 * child by id and constructs the binding only when none is missing; otherwise it throws with the
 * missing view's resource name. Because the constructor is private, the public fields are always
 * filled after a successful bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityPayConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopType;

  /**
   * Reached only from bind once all eight views exist. It assigns the references unchanged.
   */
  private MainActivityPayConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RecyclerView rvPayWay, @NonNull TextView tvAlert, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPayNow, @NonNull TextView tvPrise, @NonNull TextView tvShopName,
      @NonNull TextView tvShopType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvPayWay = rvPayWay;
    this.tvAlert = tvAlert;
    this.tvPayMoney = tvPayMoney;
    this.tvPayNow = tvPayNow;
    this.tvPrise = tvPrise;
    this.tvShopName = tvShopName;
    this.tvShopType = tvShopType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params while still returning the layout's own root. That root is the view bind
    // expects.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_pay_confirm, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run from iv_image through tv_shop_type in this order. For example, if tv_pay_money
   * and tv_shop_name are both absent, the first three lookups pass and the exception comes from
   * ViewIds.tv_pay_money. tv_shop_name is never searched for.
   */
  @NonNull
  public static MainActivityPayConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = ViewIds.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.rv_pay_way;
      // The assignment casts the found view to androidx RecyclerView. A view of another class
      // under rv_pay_way throws ClassCastException rather than failing the null check. Nothing
      // here sets an adapter or a layout manager on it.
      RecyclerView rvPayWay = rootView.findViewById(id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = ViewIds.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_money;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_now;
      TextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = ViewIds.tv_prise;
      TextView tvPrise = rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_type;
      TextView tvShopType = rootView.findViewById(id);
      if (tvShopType == null) {
        break missingId;
      }

      // Here rootView is cast to LinearLayout, which holds only when the layout's top element is
      // one.
      return new MainActivityPayConfirmBinding((LinearLayout) rootView, ivImage, rvPayWay, tvAlert,
          tvPayMoney, tvPayNow, tvPrise, tvShopName, tvShopType);
    }
    // Converts the id left in place by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
