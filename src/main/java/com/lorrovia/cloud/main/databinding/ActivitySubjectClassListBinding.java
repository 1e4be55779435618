/*
 * Holds typed references to the subject class list layout: a back ImageView, a status View, the
 * top and progress LinearLayouts, two TextViews and a RecyclerView. The inflate overloads create
 * the view from ResourceIdsPrimary.activitySubjectClassList and hand it to bind, which looks up
 * the seven children by ViewIds constants in a fixed order. The first child that is absent ends
 * the lookups with a NullPointerException naming its resource.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class ActivitySubjectClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvCourseTotal;

  @NonNull
  public final TextView tvCurrent;

  private ActivitySubjectClassListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llProgress, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvContent, @NonNull View statusView, @NonNull TextView tvCourseTotal,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llProgress = llProgress;
    this.llTop = llTop;
    this.rvContent = rvContent;
    this.statusView = statusView;
    this.tvCourseTotal = tvCourseTotal;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached to it separately when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.activitySubjectClassList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so the same required-view checks apply to each of
    // them.
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectClassListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the child that could
      // not be found.
      id = ViewIds.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = ViewIds.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.statusView;
      // statusView is typed as a plain View, so any view class with this id is accepted.
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.tvCourseTotal;
      TextView tvCourseTotal = rootView.findViewById(id);
      if (tvCourseTotal == null) {
        break missingId;
      }

      id = ViewIds.tvCurrent;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws a ClassCastException for any other type.
      return new ActivitySubjectClassListBinding((LinearLayout) rootView, ivBack, llProgress, llTop,
          rvContent, statusView, tvCourseTotal, tvCurrent);
    }
    // For example, if the first five lookups succeed and tvCourseTotal is absent, id holds
    // ViewIds.tvCourseTotal, and getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
