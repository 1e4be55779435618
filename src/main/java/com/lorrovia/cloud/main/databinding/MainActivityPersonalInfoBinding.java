/*
 * Binds the main_activity_personal_info layout to two typed child references, an EditText and an
 * appcompat Toolbar, under a LinearLayout root. inflate builds the tree and delegates to bind.
 * bind returns an instance only when both ids resolve; otherwise it throws with the missing id's
 * name.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Toolbar tools;

  /**
   * Private, so bind is the only path to an instance, and it calls this only when both lookups
   * have succeeded.
   */
  private MainActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull Toolbar tools) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tools = tools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout root is returned and the caller's
    // attachToParent flag decides attachment. That flag requires a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * et_phone is checked before tools. If both are missing, only et_phone is reported.
   */
  @NonNull
  public static MainActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = ViewIds.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.tools;
      // The target type is androidx.appcompat.widget.Toolbar. A framework android.widget.Toolbar
      // under this id would fail the cast with ClassCastException.
      Toolbar tools = rootView.findViewById(id);
      if (tools == null) {
        break missingId;
      }

      return new MainActivityPersonalInfoBinding((LinearLayout) rootView, etPhone, tools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
