/*
 * Binds the main_item_invite_top layout: a LinearLayout root holding two text views. Both inflate
 * overloads inflate the layout and pass the root to bind, which searches for tvDetail and then
 * tvName. The binding is built only when both exist; otherwise a NullPointerException names the
 * first missing ID.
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

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemInviteTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private MainItemInviteTopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetail,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemInviteTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemInviteTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than the parent, so bind receives the
    // LinearLayout; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_invite_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemInviteTopBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the last search, so when tvDetail is missing the loop of checks stops
    // there, tvName is never searched, and the message names tvDetail.
    missingId: {
      id = ViewIds.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes after both searches succeed, so missing children are reported before a
      // wrong root type.
      return new MainItemInviteTopBinding((LinearLayout) rootView, tvDetail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
