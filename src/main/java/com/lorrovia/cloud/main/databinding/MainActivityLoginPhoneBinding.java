/*
 * Binds the main_activity_login_phone layout to typed references for its thirteen named views: two
 * EditText fields, a CountDownTimerView, three plain View dividers, an ImageView and six text
 * views. Callers get a binding from inflate, which creates the hierarchy, or from bind on a
 * hierarchy that already exists. Both paths end in bind, which checks every id and builds the
 * binding only when all are present. Views are looked up only once, so a binding stays tied to the
 * hierarchy it was built from.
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

import com.dranorix.lib.view.custom.CountDownTimerView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownTimerView cdVerifyCode;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View divBottom;

  @NonNull
  public final View divPhone;

  @NonNull
  public final View divVerifyCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginThird;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Private so that instances come only from bind, after every reference was found to be non-null.
   */
  private MainActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownTimerView cdVerifyCode, @NonNull View divBottom, @NonNull View divPhone,
      @NonNull View divVerifyCode, @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivWxLogin, @NonNull TextView tvBack, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginThird, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.cdVerifyCode = cdVerifyCode;
    this.divBottom = divBottom;
    this.divPhone = divPhone;
    this.divVerifyCode = divVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivWxLogin = ivWxLogin;
    this.tvBack = tvBack;
    this.tvLogin = tvLogin;
    this.tvLoginThird = tvLoginThird;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached, with parent given only for layout params, returns the layout's own root
    // for bind. addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. The labeled block leaves it at the failing id, and
    // the code after the block turns that id into the error message.
    int id;
    missingId: {
      id = ViewIds.cdVerifyCode;
      CountDownTimerView cdVerifyCode = rootView.findViewById(id);
      if (cdVerifyCode == null) {
        break missingId;
      }

      // The three divider lookups assign to View. Unlike the typed lookups, they cannot throw
      // ClassCastException when a view with the id exists.
      id = ViewIds.divBottom;
      View divBottom = rootView.findViewById(id);
      if (divBottom == null) {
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

      id = ViewIds.ivWxLogin;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = ViewIds.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = ViewIds.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = ViewIds.tvLoginThird;
      TextView tvLoginThird = rootView.findViewById(id);
      if (tvLoginThird == null) {
        break missingId;
      }

      id = ViewIds.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvVerifyCode;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new MainActivityLoginPhoneBinding((ConstraintLayout) rootView, cdVerifyCode, divBottom,
          divPhone, divVerifyCode, etPhone, etVerifyCode, ivWxLogin, tvBack, tvLogin, tvLoginThird,
          tvPhone, tvTitle, tvVerifyCode);
    }
    // Example: if the first eight views resolve but tvLogin does not, id holds ViewIds.tvLogin,
    // the remaining lookups are skipped, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
