/*
 * Binds a stub layout whose LinearLayout root holds a NoScrollViewPager, exposed as
 * vpCourseDetail. Either inflate overload inflates the resource and hands the root to bind, which
 * finds the pager by ID and wraps it together with the root.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.module_service.widget.NoScrollViewPager;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainStubCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager vpCourseDetail;

  private MainStubCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager vpCourseDetail) {
    this.rootView = rootView;
    this.vpCourseDetail = vpCourseDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainStubCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // The pager is the only required child, so reaching the code after this block means
    // vp_course_detail was not found, and id still holds its ID for the message.
    missingId: {
      id = ViewIds.vp_course_detail;
      NoScrollViewPager vpCourseDetail = rootView.findViewById(id);
      if (vpCourseDetail == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; a different root type raises
      // ClassCastException even when the pager was found.
      return new MainStubCourseDetailBinding((LinearLayout) rootView, vpCourseDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainStubCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainStubCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.main_stub_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
