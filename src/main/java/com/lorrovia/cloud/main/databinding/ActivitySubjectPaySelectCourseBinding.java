/*
 * Binds the activity_subject_pay_select_course layout to nine typed, final view fields. Either
 * inflate overload creates the layout and passes it to bind, which looks up each required ID in
 * field order and builds the binding only when all are found. The first missing ID is named in a
 * NullPointerException, and the root must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

/**
 * Every public field is non-null for the instance's lifetime, since bind constructs it only after
 * all nine lookups succeed.
 */
public final class ActivitySubjectPaySelectCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View status;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so bind is the only source of instances; several parameters share a type, so the
   * argument order in bind must match this list exactly.
   */
  private ActivitySubjectPaySelectCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelectAll,
      @NonNull RecyclerView rvContent, @NonNull View status, @NonNull TextView tvDiscount,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectCount, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.rvContent = rvContent;
    this.status = status;
    this.tvDiscount = tvDiscount;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectCount = tvSelectCount;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectPaySelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies LayoutParams from the root's layout_* attributes;
   * attachToParent true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivitySubjectPaySelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so that bind receives the layout root rather than the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(ResourceIdsPrimary.activity_subject_pay_select_course, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectPaySelectCourseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = ViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.status;
      View status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = ViewIds.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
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

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // after every lookup has passed.
      return new ActivitySubjectPaySelectCourseBinding((ConstraintLayout) rootView, ivBack,
          ivSelectAll, rvContent, status, tvDiscount, tvSelectAll, tvSelectCount, tvSubmit,
          tvTitle);
    }
    // Reached only through a break: e.g. if tv_submit is missing, the seven earlier lookups
    // succeed, id stays ViewIds.tv_submit, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
