/*
 * Binds a layout with two RecyclerViews and three TextViews under a LinearLayout root. The inflate
 * overloads produce the view tree and pass its root to bind. bind looks up each id in turn and
 * either returns a binding holding all five views or throws a NullPointerException naming the
 * first id not found. Every field is final and non-null once constructed.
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

public final class MainFragmentCourseMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvCourseTotal;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvDataTotal;

  private MainFragmentCourseMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvData, @NonNull RecyclerView rvMenu,
      @NonNull TextView tvCourseTotal, @NonNull TextView tvDataTitle,
      @NonNull TextView tvDataTotal) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.rvMenu = rvMenu;
    this.tvCourseTotal = tvCourseTotal;
    this.tvDataTitle = tvDataTitle;
    this.tvDataTotal = tvDataTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCourseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCourseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is left to the check below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_course_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCourseMenuBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: the first missing id in this sequence is the one reported,
    // even if later ones are missing too.
    missingId: {
      id = ViewIds.rvData;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = ViewIds.rvMenu;
      RecyclerView rvMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = ViewIds.tvCourseTotal;
      TextView tvCourseTotal = (TextView) rootView.findViewById(id);
      if (tvCourseTotal == null) {
        break missingId;
      }

      id = ViewIds.tvDataTitle;
      TextView tvDataTitle = (TextView) rootView.findViewById(id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = ViewIds.tvDataTotal;
      TextView tvDataTotal = (TextView) rootView.findViewById(id);
      if (tvDataTotal == null) {
        break missingId;
      }

      return new MainFragmentCourseMenuBinding((LinearLayout) rootView, rvData, rvMenu,
          tvCourseTotal, tvDataTitle, tvDataTotal);
    }
    // Example: with tvDataTitle missing and the first three views found, id is left as
    // ViewIds.tvDataTitle, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
