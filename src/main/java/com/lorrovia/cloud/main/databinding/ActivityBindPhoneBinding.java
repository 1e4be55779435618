/*
 * Holds typed references to the views of the phone-binding layout: two text inputs, two dividers,
 * a countdown view and two text views. The layout is inflated from
 * ResourceIdsPrimary.activityBindPhone, and bind then looks up each child by its ViewIds constant.
 * A child that is missing stops construction with a NullPointerException, so any instance that
 * exists has every field set.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CountDownTimerView cdVerifyCode;

  @NonNull
  public final View divPhone;

  @NonNull
  public final View divVerifyCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Set from the same cast of the root view as rootView_, so both fields name one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvVerifyCode;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView_,
      @NonNull CountDownTimerView cdVerifyCode, @NonNull View divPhone, @NonNull View divVerifyCode,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull LinearLayout rootView,
      @NonNull TextView tvBind, @NonNull TextView tvVerifyCode) {
    this.rootView_ = rootView_;
    this.cdVerifyCode = cdVerifyCode;
    this.divPhone = divPhone;
    this.divVerifyCode = divVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.rootView = rootView;
    this.tvBind = tvBind;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachment is left to addView
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.activityBindPhone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same missing-view checks apply to every layout they
    // create.
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      // The views are looked up in a fixed order, and id is updated before each lookup so that it
      // always holds the id being searched for.
      id = ViewIds.cdVerifyCode;
      CountDownTimerView cdVerifyCode = rootView.findViewById(id);
      if (cdVerifyCode == null) {
        break missingId;
      }

      id = ViewIds.divPhone;
      View divPhone = rootView.findViewById(id);
      if (divPhone == null) {
        break missingId;
      }

      id = ViewIds.divVerifyCode;
      View divVerifyCode = rootView.findViewById(id);
      if (divVerifyCode == null) {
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

      // The cast needs the root to be a LinearLayout; any other root type throws a
      // ClassCastException here rather than the missing-view exception.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = ViewIds.tvBind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = ViewIds.tvVerifyCode;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The root view fills both the private root and the public rootView parameter.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, cdVerifyCode, divPhone,
          divVerifyCode, etPhone, etVerifyCode, rootView2, tvBind, tvVerifyCode);
    }
    // Reached only by a break, with id still set to the failing lookup. For example, if
    // cdVerifyCode, divPhone and divVerifyCode are found but etPhone is not, id is ViewIds.etPhone
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
