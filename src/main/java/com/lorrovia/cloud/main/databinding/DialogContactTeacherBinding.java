/*
 * Binds the dialog_contact_teacher layout: a cancel image, a QR code image and two texts, plus the
 * root. bind looks up the four child IDs in order and reuses the root as the public rootView
 * field. It throws NullPointerException naming the first missing ID, and the root must be a
 * ConstraintLayout.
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

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class DialogContactTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Unlike the other bindings in this package, this public rootView is the root itself, not a
   * hidden field, and it is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGetSuccess;

  @NonNull
  public final TextView tvTitle;

  private DialogContactTeacherBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCancel,
      @NonNull ImageView ivQrCode, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvGetSuccess, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCancel = ivCancel;
    this.ivQrCode = ivQrCode;
    this.rootView = rootView;
    this.tvGetSuccess = tvGetSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogContactTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.dialog_contact_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = ViewIds.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The local is named rootView_ because the parameter already uses rootView. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and id keeps iv_qr_code's value
      // here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ViewIds.tv_get_success;
      TextView tvGetSuccess = rootView.findViewById(id);
      if (tvGetSuccess == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogContactTeacherBinding((ConstraintLayout) rootView, ivCancel, ivQrCode,
          rootView_, tvGetSuccess, tvTitle);
    }
    // Reached only through a break; e.g. if tv_get_success is missing, id still holds
    // ViewIds.tv_get_success and its full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
