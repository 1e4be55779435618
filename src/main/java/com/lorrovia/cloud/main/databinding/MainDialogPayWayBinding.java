/*
 * Binds the pay-way dialog layout, exposing a RecyclerView of payment options and two text views
 * under a LinearLayout root. inflate hands the inflated root to bind, which looks up rvPayWay,
 * tvPayMoney and tvPayNow in that order. The first absent view triggers a NullPointerException
 * with its resource name; when all three are present they are kept in final fields, and the
 * binding holds no other state.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainDialogPayWayBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayNow;

  private MainDialogPayWayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPayWay, @NonNull TextView tvPayMoney, @NonNull TextView tvPayNow) {
    this.rootView = rootView;
    this.rvPayWay = rvPayWay;
    this.tvPayMoney = tvPayMoney;
    this.tvPayNow = tvPayNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives matching layout params; addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.mainDialogPayWay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogPayWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving the block by break means a view was missing, and id still holds the lookup that
    // failed; for example, a missing tvPayMoney is reported even if tvPayNow is also absent.
    missingId: {
      id = ViewIds.rvPayWay;
      RecyclerView rvPayWay = rootView.findViewById(id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = ViewIds.tvPayMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = ViewIds.tvPayNow;
      TextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MainDialogPayWayBinding((LinearLayout) rootView, rvPayWay, tvPayMoney, tvPayNow);
    }
    // Looks up the resource name of the failed id so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
