/*
 * Inflates the dialog_selector_date layout and binds its LinearLayout root to three TextViews
 * (cancel, confirm, title) and three WheelViews (left, mid, right). bind searches for them in that
 * order, six lookups in all, and throws a NullPointerException naming the first id it cannot find.
 * The binding keeps the views only and sets no values on them.
 */
package com.lorrovia.cloud.module_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.wheel.WheelView;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class DialogSelectorDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvLeft;

  @NonNull
  public final WheelView wvMid;

  @NonNull
  public final WheelView wvRight;

  private DialogSelectorDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull WheelView wvLeft,
      @NonNull WheelView wvMid, @NonNull WheelView wvRight) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wvLeft = wvLeft;
    this.wvMid = wvMid;
    this.wvRight = wvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; when attachToParent is true the root
    // is added by hand, so the parent must be non-null.
    View root = inflater.inflate(ResourceIdsPrimary.dialog_selector_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup breaks to the shared throw, and id keeps the id that failed. Example:
    // with the three TextViews present and wv_mid missing, wv_left is found, id becomes
    // ViewIds.wv_mid, the message names it, and wv_right is not searched.
    missingId: {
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

      // The wheels are searched only after all three TextViews are found, so a missing text view
      // is reported ahead of any missing wheel.
      id = ViewIds.wv_left;
      WheelView wvLeft = rootView.findViewById(id);
      if (wvLeft == null) {
        break missingId;
      }

      id = ViewIds.wv_mid;
      WheelView wvMid = rootView.findViewById(id);
      if (wvMid == null) {
        break missingId;
      }

      id = ViewIds.wv_right;
      WheelView wvRight = rootView.findViewById(id);
      if (wvRight == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogSelectorDateBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTitle,
          wvLeft, wvMid, wvRight);
    }
    // Converts the failing numeric id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
