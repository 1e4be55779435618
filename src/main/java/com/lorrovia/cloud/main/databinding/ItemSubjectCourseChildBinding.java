/*
 * Binds the item_subject_course_child layout: one plain View, two images and five text views under
 * a ConstraintLayout root. The inflate overloads build the view tree and call bind. bind looks up
 * the eight children in a fixed order and throws on the first one that is missing. Only when all
 * eight are present is the private constructor called, so every public field of a returned object
 * refers to a real child of getRoot.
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

public final class ItemSubjectCourseChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any widget with this id satisfies bind, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View div;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvHasBuy;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after all eight lookups succeed. The argument order matches the order of
   * the lookups there.
   */
  private ItemSubjectCourseChildBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull ImageView ivPlayIcon, @NonNull ImageView ivStatus, @NonNull TextView tvDesc,
      @NonNull TextView tvDescTitle, @NonNull TextView tvHasBuy, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.div = div;
    this.ivPlayIcon = ivPlayIcon;
    this.ivStatus = ivStatus;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvHasBuy = tvHasBuy;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation even when attachToParent is false. It is
   * only added to when the flag is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemSubjectCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.item_subject_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectCourseChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id' for the error message.
    int id;
    // Eight lookups run in sequence with div first. For example, if tv_desc and tv_title are both
    // missing, the loop stops at tv_desc, the fourth lookup, and that id is reported.
    missingId: {
      id = ViewIds.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = ViewIds.iv_play_icon;
      ImageView ivPlayIcon = rootView.findViewById(id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_title;
      TextView tvDescTitle = rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_has_buy;
      TextView tvHasBuy = rootView.findViewById(id);
      if (tvHasBuy == null) {
        break missingId;
      }

      id = ViewIds.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout, otherwise this
      // throws ClassCastException.
      return new ItemSubjectCourseChildBinding((ConstraintLayout) rootView, div, ivPlayIcon,
          ivStatus, tvDesc, tvDescTitle, tvHasBuy, tvSecondTitle, tvTitle);
    }
    // 'id' still holds the lookup that failed, so its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
