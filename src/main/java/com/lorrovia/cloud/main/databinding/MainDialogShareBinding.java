/*
 * Binds the share dialog layout to typed fields. inflate loads the layout resource and hands its
 * root to bind. bind looks up six child views by id, casts each to its widget type and stores them
 * with the ConstraintLayout root. The first id that finds nothing stops the lookup and raises an
 * exception naming that id, so a returned binding always has every field set. Callers reach the
 * views through the public final fields and the whole tree through getRoot.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainDialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  private MainDialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull TextView tvCancel, @NonNull TextView tvMoment, @NonNull TextView tvQQ,
      @NonNull TextView tvTitle, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.div = div;
    this.tvCancel = tvCancel;
    this.tvMoment = tvMoment;
    this.tvQQ = tvQQ;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // while still returning the layout root. Attaching through inflate would return the parent
    // instead, which bind could not use.
    View root = inflater.inflate(ResourceIdsPrimary.main_dialog_share, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found. Only a complete set of views reaches the return.
    missingId: {
      id = ViewIds.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvMoment;
      TextView tvMoment = (TextView) rootView.findViewById(id);
      if (tvMoment == null) {
        break missingId;
      }

      id = ViewIds.tvQQ;
      TextView tvQQ = (TextView) rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvWechat;
      TextView tvWechat = (TextView) rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after every child was found.
      return new MainDialogShareBinding((ConstraintLayout) rootView, div, tvCancel, tvMoment, tvQQ,
          tvTitle, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
