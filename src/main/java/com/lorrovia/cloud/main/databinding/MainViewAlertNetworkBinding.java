/*
 * Gives typed access to the network-alert layout. `inflate` loads it, attaches it if asked, and
 * calls `bind`. The LinearLayout root also serves as `llNetWork`, so `bind` looks up only `llPlay`
 * by id.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainViewAlertNetworkBinding implements ViewBinding {
  @NonNull
   private final LinearLayout rootView;

  @NonNull
   public final LinearLayout llNetWork;

  @NonNull
   public final LinearLayout llPlay;

   private MainViewAlertNetworkBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout llNetWork, @NonNull final LinearLayout llPlay) {
    this.rootView = rootView;
    this.llNetWork = llNetWork;
    this.llPlay = llPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewAlertNetworkBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewAlertNetworkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so `bind` always receives
    // the layout's own top view.
    final View root = inflater.inflate(ResourceIdsPrimary.mainViewAlertNetwork, parent, false);
    if (attachToParent) {
      // A true `attachToParent` needs a non-null `parent`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewAlertNetworkBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // `llPlay` is the only lookup, so when it is missing the error message names that resource.
      id = ViewIds.llPlay;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      // The root is cast and passed twice, once as the root and once as `llNetWork`. A top view
      // that is not a LinearLayout throws ClassCastException.
      return new MainViewAlertNetworkBinding((LinearLayout) rootView, (LinearLayout) rootView,
        llPlay);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
