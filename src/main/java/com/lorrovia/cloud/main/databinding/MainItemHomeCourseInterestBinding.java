/*
 * Binds the main_item_home_course_interest layout: a LinearLayout root holding a RecyclerView and
 * two text views. The inflate overloads inflate the layout and pass the root to bind, which
 * searches for rvContent, tvMore and tvType in that order and throws a NullPointerException naming
 * the first one not found. The root is cast only once all three children exist.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemHomeCourseInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvType;

  private MainItemHomeCourseInterestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvMore, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvMore = tvMore;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemHomeCourseInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemHomeCourseInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the LinearLayout root as the returned view instead of the parent; parent still
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_home_course_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemHomeCourseInterestBinding bind(@NonNull View rootView) {
    // Holds the ID searched last, so the exception after the block reports exactly the view that
    // broke out; if rvContent is absent, tvMore and tvType are never searched.
    int id;
    missingId: {
      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = ViewIds.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing child is reported before a
      // root that is not a LinearLayout fails with ClassCastException.
      return new MainItemHomeCourseInterestBinding((LinearLayout) rootView, rvContent, tvMore,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
