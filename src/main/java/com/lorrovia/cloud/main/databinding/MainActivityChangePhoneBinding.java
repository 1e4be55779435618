/*
 * Gives typed access to the views of layout ResourceIdsPrimary.mainActivityChangePhone, whose root
 * is a LinearLayout and whose children include a CountDownTimerView and two EditText fields. Both
 * inflate overloads end in bind, which finds seven children by id, one after another. It builds
 * the holder only if none is missing. A missing child makes bind throw a NullPointerException
 * whose message holds the resource name of the first id not found.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.CountDownTimerView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownTimerView countdownView;

  @NonNull
  public final View div;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerifyCode;

  private MainActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTimerView countdownView, @NonNull View div, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull TextView tvNext, @NonNull TextView tvPhone,
      @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.div = div;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's root, which bind needs. The
    // parent is used only for layout params, and an attachToParent of true needs it non-null for
    // addView.
    View root = inflater.inflate(ResourceIdsPrimary.mainActivityChangePhone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = ViewIds.countdownView;
      // The assignment casts the found view to the declared type. A view under this id of another
      // class therefore throws ClassCastException here rather than a NullPointerException.
      CountDownTimerView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      // Every later step follows the same pattern. If countdownView and div are found but etPhone
      // is not, id is ViewIds.etPhone when the break leaves the block.
      id = ViewIds.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.etVerifyCode;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = ViewIds.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tvVerifyCode;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      return new MainActivityChangePhoneBinding((LinearLayout) rootView, countdownView, div,
          etPhone, etVerifyCode, tvNext, tvPhone, tvVerifyCode);
    }
    // This runs only after a break and turns the id of the missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
