/*
 * Gives typed access to the views of layout ResourceIdsPrimary.mainAcivityLoginGuide. Both inflate
 * methods create the view tree and hand its root to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up seven children by id and builds the holder only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing resource.
 * Every field is final and set once, so a holder never changes after bind returns.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainAcivityLoginGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final View divLeft;

  @NonNull
  public final View divRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvWxLogin;

  private MainAcivityLoginGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull View divLeft, @NonNull View divRight,
      @NonNull TextView tvCancel, @NonNull TextView tvPhoneLogin, @NonNull TextView tvProtocol,
      @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.divLeft = divLeft;
    this.divRight = divRight;
    this.tvCancel = tvCancel;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvProtocol = tvProtocol;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAcivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAcivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent only supplies layout params, and the attaching done below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.mainAcivityLoginGuide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAcivityLoginGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = ViewIds.cbProtocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If cbProtocol is found but
      // divLeft is not, id holds ViewIds.divLeft at the break, and divRight onward are never
      // searched.
      id = ViewIds.divLeft;
      View divLeft = rootView.findViewById(id);
      if (divLeft == null) {
        break missingId;
      }

      id = ViewIds.divRight;
      View divRight = rootView.findViewById(id);
      if (divRight == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvPhoneLogin;
      TextView tvPhoneLogin = rootView.findViewById(id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = ViewIds.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = ViewIds.tvWxLogin;
      TextView tvWxLogin = rootView.findViewById(id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new MainAcivityLoginGuideBinding((ConstraintLayout) rootView, cbProtocol, divLeft,
          divRight, tvCancel, tvPhoneLogin, tvProtocol, tvWxLogin);
    }
    // This is only reachable through a break, so id is that of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
