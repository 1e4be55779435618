/*
 * Binds the main_activity_register_code layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, to seven typed child views. inflate produces the view tree and gives its root to
 * bind. bind resolves the ids one by one and constructs the binding only if all seven are present;
 * otherwise it throws naming the first missing one. Callers use the public fields and getRoot,
 * which returns the ConstraintLayout.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityRegisterCodeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and getRoot returns that type, so bind's cast demands a
   * ConstraintLayout at the top of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind invokes this, once every lookup has produced a view.
   */
  private MainActivityRegisterCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divCode, @NonNull EditText etVerifyCode, @NonNull TextView tvBack,
      @NonNull TextView tvCopy, @NonNull TextView tvDes, @NonNull TextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divCode = divCode;
    this.etVerifyCode = etVerifyCode;
    this.tvBack = tvBack;
    this.tvCopy = tvCopy;
    this.tvDes = tvDes;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout's root. The optional parent only supplies
    // layout params.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_register_code, parent, false);
    // If attachToParent is true, parent must not be null, because addView runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from div_code to tv_title. For example, if et_verify_code and tv_next are both
   * absent, div_code passes and the error names et_verify_code.
   */
  @NonNull
  public static MainActivityRegisterCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = ViewIds.div_code;
      // Typed as plain View, so any view class carrying div_code passes. Only its absence fails
      // this step.
      View divCode = rootView.findViewById(id);
      if (divCode == null) {
        break missingId;
      }

      id = ViewIds.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = ViewIds.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = ViewIds.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = ViewIds.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all seven views found; the root cast to ConstraintLayout can still throw
      // ClassCastException.
      return new MainActivityRegisterCodeBinding((ConstraintLayout) rootView, divCode, etVerifyCode,
          tvBack, tvCopy, tvDes, tvNext, tvTitle);
    }
    // Converts the failing id, left in id by the break, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
