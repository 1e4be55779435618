/*
 * Binds the main_item_live layout, whose ConstraintLayout root is exposed both through getRoot and
 * as clRoot, together with eight children: an AutoSizeImageView, an ImageView and six text views.
 * Both inflate overloads inflate the layout and hand the root to bind. bind casts the root first,
 * then searches for each child by ID in declaration order and builds the binding only when all
 * eight are found; the first failed search throws a NullPointerException naming that ID.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.module_service.widget.AutoSizeImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind sets both from the root view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AutoSizeImageView ivIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAwardRound;

  @NonNull
  public final TextView tvLiveAward;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private MainItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AutoSizeImageView ivIcon,
      @NonNull ImageView ivStatus, @NonNull TextView tvAwardRound, @NonNull TextView tvLiveAward,
      @NonNull TextView tvPrise, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.tvAwardRound = tvAwardRound;
    this.tvLiveAward = tvLiveAward;
    this.tvPrise = tvPrise;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, which bind casts to ConstraintLayout; parent
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLiveBinding bind(@NonNull View rootView) {
    // This cast runs before any search, so a root that is not a ConstraintLayout fails with
    // ClassCastException before missing children are checked, unlike the final cast below.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // Eight searches share id, which always holds the last ID tried; if the first four succeed but
    // tvPrise is absent, id equals ViewIds.tvPrise, tvStatus, tvTime and tvTitle are skipped, and
    // the message names tvPrise.
    missingId: {
      id = ViewIds.ivIcon;
      // Assigning to AutoSizeImageView means a view with this ID of another type fails with
      // ClassCastException instead of being reported missing.
      AutoSizeImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ViewIds.tvAwardRound;
      TextView tvAwardRound = rootView.findViewById(id);
      if (tvAwardRound == null) {
        break missingId;
      }

      id = ViewIds.tvLiveAward;
      TextView tvLiveAward = rootView.findViewById(id);
      if (tvLiveAward == null) {
        break missingId;
      }

      id = ViewIds.tvPrise;
      TextView tvPrise = rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clRoot are passed as the same object.
      return new MainItemLiveBinding((ConstraintLayout) rootView, clRoot, ivIcon, ivStatus,
          tvAwardRound, tvLiveAward, tvPrise, tvStatus, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
