/*
 * Binds the QR-code dialog layout, exposing its two images and two text views, and exposing the
 * LinearLayout root again as llRoot. The inflate overloads delegate to bind, which checks four ids
 * in a fixed order and throws a NullPointerException naming the first one not found. Otherwise
 * bind builds an instance whose final fields stay fixed for its lifetime.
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

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainDialogLiveQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCode;

  /**
   * Always the same object as rootView, since bind takes it from the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSubmit;

  private MainDialogLiveQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivCode, @NonNull LinearLayout llRoot, @NonNull TextView tvDes,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCode = ivCode;
    this.llRoot = llRoot;
    this.tvDes = tvDes;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogLiveQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogLiveQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params fit it; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.mainDialogLiveQrCode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogLiveQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break lands on the error path below with id set to the view that was not found; for
    // example, if ivCode is missing, ivCancel has already passed and the message names ivCode.
    missingId: {
      id = ViewIds.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.ivCode;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      // Nothing is looked up here and id is not reassigned, so llRoot can never be the reported
      // missing view; a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ViewIds.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new MainDialogLiveQrCodeBinding((LinearLayout) rootView, ivCancel, ivCode, llRoot,
          tvDes, tvSubmit);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
