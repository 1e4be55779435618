/*
 * Holds typed references to the subject advisory layout: a toolbar, a SwipeRefreshLayout, a
 * RecyclerView for content, and a LinearLayout with a TextView for the empty case. The inflate
 * overloads create the view from ResourceIdsPrimary.activitySubjectAdvisory and pass it to bind,
 * which finds each child by its ViewIds constant. If any child is missing, bind throws instead of
 * returning a binding with gaps.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class ActivitySubjectAdvisoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNone;

  private ActivitySubjectAdvisoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNone, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar, @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.llNone = llNone;
    this.refresh = refresh;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while the manual addView below attaches the view only
    // when that is requested.
    View root = inflater.inflate(ResourceIdsPrimary.activitySubjectAdvisory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because both inflate paths end here, every inflated view goes through the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectAdvisoryBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      // The five lookups run in a fixed order, and id changes before each one, so a break leaves
      // id holding the id that was not found.
      id = ViewIds.llNone;
      LinearLayout llNone = rootView.findViewById(id);
      if (llNone == null) {
        break missingId;
      }

      id = ViewIds.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvNone;
      TextView tvNone = rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ActivitySubjectAdvisoryBinding((ConstraintLayout) rootView, llNone, refresh,
          rvContent, toolbar, tvNone);
    }
    // For example, if llNone and refresh are found but rvContent is not, id is ViewIds.rvContent
    // and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
