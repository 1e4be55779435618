/*
 * Inflates the dialog_selector_normal layout and binds its FrameLayout root to a LinearLayout
 * (ll_wheel) and three TextViews: cancel, confirm and title. This root is a FrameLayout, unlike
 * the other dialog bindings here. bind searches ll_wheel, tv_cancel, tv_confirm and tv_title in
 * that order, and throws a NullPointerException naming the first id not found.
 */
package com.lorrovia.cloud.module_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class DialogSelectorNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llWheel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectorNormalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llWheel, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llWheel = llWheel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching is done by hand below, so
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(ResourceIdsPrimary.dialog_selector_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup breaks to the throw with id set to the failing view. If ll_wheel is missing,
    // nothing else is searched and the error names ll_wheel.
    missingId: {
      id = ViewIds.ll_wheel;
      LinearLayout llWheel = rootView.findViewById(id);
      if (llWheel == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found; the cast requires a FrameLayout root, and a LinearLayout root
      // would throw ClassCastException.
      return new DialogSelectorNormalBinding((FrameLayout) rootView, llWheel, tvCancel, tvConfirm,
          tvTitle);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
