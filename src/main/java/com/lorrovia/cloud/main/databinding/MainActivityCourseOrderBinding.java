/*
 * Binds the course order layout, exposing a TabLayout and a ViewPager under a LinearLayout root.
 * inflate creates the view tree and defers to bind, which finds both children by id, tabOrder
 * first, and throws a NullPointerException naming the first id it cannot find. Nothing here
 * connects the tabs to the pager.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityCourseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final ViewPager vpOrder;

  private MainActivityCourseOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabOrder, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.tabOrder = tabOrder;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, the result is a detached root. With
    // attachToParent true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_course_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCourseOrderBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = ViewIds.tabOrder;
      TabLayout tabOrder = (TabLayout) rootView.findViewById(id);
      if (tabOrder == null) {
        break missingId;
      }

      // This lookup runs only after tabOrder was found, so when both views are missing the error
      // names tabOrder.
      id = ViewIds.vpOrder;
      ViewPager vpOrder = (ViewPager) rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      return new MainActivityCourseOrderBinding((LinearLayout) rootView, tabOrder, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
