/*
 * Inflates the input dialog layout and binds its FrameLayout root, an EditText, an inner
 * LinearLayout and a send TextView. bind checks three children by id in order, and the first
 * absent one aborts with a NullPointerException. The root itself doubles as flParent, so the
 * rootView and flParent fields refer to the same FrameLayout.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainDialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvSend;

  private MainDialogInputBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout flParent, @NonNull LinearLayout llInput, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flParent = flParent;
    this.llInput = llInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; adding to it happens below and requires a
    // non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogInputBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // flParent is the root view itself rather than a looked-up child. No id check is made for
      // it, and the cast fails only if the layout's root is not a FrameLayout.
      FrameLayout flParent = (FrameLayout) rootView;

      id = ViewIds.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = ViewIds.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new MainDialogInputBinding((FrameLayout) rootView, etContent, flParent, llInput,
          tvSend);
    }
    // Runs only after a break, when id still holds the last id tried, e.g. ll_input if et_content
    // was found but ll_input was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
