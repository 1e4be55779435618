/*
 * Binds the dialog_advitory_input layout: an EditText, a close image and a send text, plus the
 * root itself. bind finds the three child IDs in order and throws NullPointerException naming the
 * first missing one. The root is taken as is rather than looked up, so it must be a
 * ConstraintLayout.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class DialogAdvitoryInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as the private rootView; it has no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout llInput;

  @NonNull
  public final TextView tvSend;

  private DialogAdvitoryInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull ConstraintLayout llInput,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.llInput = llInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvitoryInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvitoryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.dialog_advitory_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvitoryInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = ViewIds.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is reused for llInput rather than searched for, so no ID check applies and id
      // keeps iv_close's value until the next assignment; a root of another type throws
      // ClassCastException here.
      ConstraintLayout llInput = (ConstraintLayout) rootView;

      id = ViewIds.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // rootView and llInput receive the same object, so getRoot and llInput return one view.
      return new DialogAdvitoryInputBinding((ConstraintLayout) rootView, etContent, ivClose,
          llInput, tvSend);
    }
    // Reached only through a break; id holds the first of et_content, iv_close or tv_send that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
