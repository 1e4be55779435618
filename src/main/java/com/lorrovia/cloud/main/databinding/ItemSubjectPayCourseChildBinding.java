/*
 * Binds the item_subject_pay_course_child layout: a select image plus five text views under a
 * ConstraintLayout root. Callers get an instance from inflate, which creates the tree and calls
 * bind, or by passing an existing row to bind directly. bind tries the six ids in order and
 * returns a fully filled object or throws NullPointerException naming the first id it could not
 * find.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class ItemSubjectPayCourseChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvHasBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private. Its parameters arrive in the same order bind looks them up, and none is null.
   */
  private ItemSubjectPayCourseChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvHasBuy, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvHasBuy = tvHasBuy;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectPayCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. The addView call below does that, and only when attachToParent is
   * true, in which case the parent must not be null.
   */
  @NonNull
  public static ItemSubjectPayCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.item_subject_pay_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectPayCourseChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id' for the error message.
    int id;
    // Six ids are tried in order. If tv_price and tv_type are both missing, the search stops at
    // tv_price, the third, and that is the id reported.
    missingId: {
      id = ViewIds.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = ViewIds.tv_has_buy;
      TextView tvHasBuy = rootView.findViewById(id);
      if (tvHasBuy == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top element fails here
      // with ClassCastException.
      return new ItemSubjectPayCourseChildBinding((ConstraintLayout) rootView, ivSelect, tvHasBuy,
          tvPrice, tvTime, tvTitle, tvType);
    }
    // 'id' was last set before the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
