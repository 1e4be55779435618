/*
 * Inflates the live gift dialog layout and binds its ConstraintLayout root to eight child views:
 * an EditText, two LinearLayouts, a RecyclerView and four TextViews. Both inflate overloads route
 * through bind, which looks up the children in declaration order. bind either returns a complete
 * binding or throws a NullPointerException naming the first id not found. Callers therefore never
 * get a binding with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainDialogLiveGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private MainDialogLiveGiftBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMoney,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llOther,
      @NonNull RecyclerView rvContent, @NonNull TextView tvMoney, @NonNull TextView tvOther,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.llMoney = llMoney;
    this.llOther = llOther;
    this.rvContent = rvContent;
    this.tvMoney = tvMoney;
    this.tvOther = tvOther;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes the root's layout params here; the root joins the
    // parent solely through addView below.
    View root = inflater.inflate(ResourceIdsPrimary.main_dialog_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogLiveGiftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup searches only rootView and its descendants, so a view with the same id elsewhere
    // on screen cannot satisfy it.
    missingId: {
      id = ViewIds.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = ViewIds.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = ViewIds.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      // rv_content comes fourth, so its absence is reported only if et_money, ll_money and
      // ll_other were all found first.
      id = ViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = ViewIds.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast additionally requires
      // the layout's top view to be a ConstraintLayout.
      return new MainDialogLiveGiftBinding((ConstraintLayout) rootView, etMoney, llMoney, llOther,
          rvContent, tvMoney, tvOther, tvSubmit, tvTitle);
    }
    // getResourceName yields the full "package:type/entry" name, so the message reads like
    // "Missing required view with ID: <package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
