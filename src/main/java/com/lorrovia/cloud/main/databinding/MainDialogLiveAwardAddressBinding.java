/*
 * Inflates the award address dialog layout and binds nine views: the ConstraintLayout root, a
 * divider View, a TextView for et_address, three EditTexts and three more TextViews. bind takes
 * the root as clRoot without a lookup, then finds eight children by id in a fixed order and throws
 * on the first one absent, naming it. On success rootView and clRoot are the same object.
 * etAddress is typed as a TextView while etAddressDetail, etName and etPhone are EditTexts.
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

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainDialogLiveAwardAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View divTop;

  @NonNull
  public final TextView etAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private MainDialogLiveAwardAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull View divTop, @NonNull TextView etAddress,
      @NonNull EditText etAddressDetail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull TextView tvSubmit, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divTop = divTop;
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogLiveAwardAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogLiveAwardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. Attaching is done by addView below only when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_dialog_live_award_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogLiveAwardAddressBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Taking clRoot from the root cast happens before any lookup. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException before any missing view can be
      // reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ViewIds.div_top;
      View divTop = rootView.findViewById(id);
      if (divTop == null) {
        break missingId;
      }

      id = ViewIds.et_address;
      // Looked up as a TextView, so an EditText or any other TextView subclass with id et_address
      // also matches. A view of an unrelated type with this id fails with a ClassCastException at
      // this assignment.
      TextView etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = ViewIds.et_address_detail;
      EditText etAddressDetail = rootView.findViewById(id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = ViewIds.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MainDialogLiveAwardAddressBinding((ConstraintLayout) rootView, clRoot, divTop,
          etAddress, etAddressDetail, etName, etPhone, tvSubmit, tvTip, tvTitle);
    }
    // id holds the last id assigned before the break; for example, with every view present except
    // et_phone, the message names et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
