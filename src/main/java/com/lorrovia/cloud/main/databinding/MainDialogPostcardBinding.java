/*
 * Binds the postcard dialog layout, exposing a divider and five text views under a
 * ConstraintLayout root. It has the same views as the share dialog binding, plus tvPostcard. The
 * inflate overloads delegate to bind, which looks up div, tvCancel, tvMoment, tvPostcard, tvTitle
 * and tvWechat in that order. bind throws a NullPointerException naming the first one not found.
 * When all six resolve, the private constructor stores them in final fields that never change
 * afterwards.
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

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainDialogPostcardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvPostcard;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  private MainDialogPostcardBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull TextView tvCancel, @NonNull TextView tvMoment, @NonNull TextView tvPostcard,
      @NonNull TextView tvTitle, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.div = div;
    this.tvCancel = tvCancel;
    this.tvMoment = tvMoment;
    this.tvPostcard = tvPostcard;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogPostcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogPostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params here; if attachToParent is true, the parent
    // must be non-null, because addView below is called on it.
    View root = inflater.inflate(ResourceIdsPrimary.mainDialogPostcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogPostcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips construction and leaves id on the failed lookup; since tvPostcard is
    // checked before tvTitle, a layout missing both reports tvPostcard.
    missingId: {
      id = ViewIds.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvMoment;
      TextView tvMoment = rootView.findViewById(id);
      if (tvMoment == null) {
        break missingId;
      }

      id = ViewIds.tvPostcard;
      TextView tvPostcard = rootView.findViewById(id);
      if (tvPostcard == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvWechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has already passed.
      return new MainDialogPostcardBinding((ConstraintLayout) rootView, div, tvCancel, tvMoment,
          tvPostcard, tvTitle, tvWechat);
    }
    // Converts the numeric id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
