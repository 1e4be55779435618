/*
 * Holds typed references to the views of one inflated screen layout: a ConstraintLayout root, a
 * swipe-to-refresh container, a RecyclerView, and a LinearLayout with a TextView. Callers can call
 * inflate, which builds the view tree from the layout resource and then hands it to bind. They can
 * also call bind directly on a tree that already exists. bind resolves every child by id and
 * either returns a complete binding or throws.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

/**
 * Instances are created only by bind after every field has been found, so each public field is
 * non-null for the life of the object.
 */
public final class FragmentSubjectAdvisoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNone;

  private FragmentSubjectAdvisoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNone, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvContent, @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.llNone = llNone;
    this.refresh = refresh;
    this.rvContent = rvContent;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps
    // inflation from attaching it, so attaching happens only in the addView below and only when
    // requested.
    View root = inflater.inflate(ResourceIdsPrimary.fragment_subject_advisory, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectAdvisoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ll_none;
      LinearLayout llNone = (LinearLayout) rootView.findViewById(id);
      if (llNone == null) {
        break missingId;
      }

      id = ViewIds.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = ViewIds.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_none;
      TextView tvNone = (TextView) rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      return new FragmentSubjectAdvisoryBinding((ConstraintLayout) rootView, llNone, refresh,
          rvContent, tvNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
