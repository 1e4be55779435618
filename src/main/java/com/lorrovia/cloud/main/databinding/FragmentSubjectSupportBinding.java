/*
 * Binds a layout with a LinearLayout root and six required children: a FrameLayout, a
 * LinearLayout, a RecyclerView and three TextViews. Creation runs through inflate, which inflates
 * the layout resource detached, optionally adds it to the given parent, then calls bind. bind
 * looks up each child by id, casts it to its field type, and throws naming the first id not found.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class FragmentSubjectSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFission;

  @NonNull
  public final LinearLayout llFission;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNoneMsg;

  private FragmentSubjectSupportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFission, @NonNull LinearLayout llFission,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAwardName, @NonNull TextView tvDetail,
      @NonNull TextView tvNoneMsg) {
    this.rootView = rootView;
    this.flFission = flFission;
    this.llFission = llFission;
    this.rvContent = rvContent;
    this.tvAwardName = tvAwardName;
    this.tvDetail = tvDetail;
    this.tvNoneMsg = tvNoneMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if any, is used only to derive layout params; with attachToParent false the
    // view is returned unattached and the caller must add it.
    View root = inflater.inflate(ResourceIdsPrimary.fragment_subject_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.fl_fission;
      // Each cast assumes the view under this id has the field's type; a mismatch throws
      // ClassCastException rather than the missing-view error.
      FrameLayout flFission = (FrameLayout) rootView.findViewById(id);
      if (flFission == null) {
        break missingId;
      }

      id = ViewIds.ll_fission;
      LinearLayout llFission = (LinearLayout) rootView.findViewById(id);
      if (llFission == null) {
        break missingId;
      }

      id = ViewIds.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_award_name;
      TextView tvAwardName = (TextView) rootView.findViewById(id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = ViewIds.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_none_msg;
      TextView tvNoneMsg = (TextView) rootView.findViewById(id);
      if (tvNoneMsg == null) {
        break missingId;
      }

      return new FragmentSubjectSupportBinding((LinearLayout) rootView, flFission, llFission,
          rvContent, tvAwardName, tvDetail, tvNoneMsg);
    }
    // For example, if fl_fission through tv_detail are found but tv_none_msg is not, id equals
    // ViewIds.tv_none_msg here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
