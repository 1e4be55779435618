/*
 * Binds a layout whose LinearLayout root holds two ConstraintLayout Groups, a SwipeRefreshLayout,
 * a RecyclerView and three TextViews. inflate loads the layout resource and hands the root to
 * bind. bind resolves each id in order and throws a NullPointerException naming the first one that
 * finds no view. llRoot is not looked up: it is the same object as the root, so getRoot and llRoot
 * return one view. Each Group field toggles the visibility of the views it references through a
 * single setVisibility call.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvNone;

  private MainFragmentCourseScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupContent, @NonNull Group groupLogin, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginTips, @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.groupLogin = groupLogin;
    this.llRoot = llRoot;
    this.rvContent = rvContent;
    this.srl = srl;
    this.tvLogin = tvLogin;
    this.tvLoginTips = tvLoginTips;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // keeping it as the return value for bind.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_course_schedule, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCourseScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the constructor and leaves id on the lookup that
    // failed.
    missingId: {
      id = ViewIds.groupContent;
      Group groupContent = (Group) rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = ViewIds.groupLogin;
      Group groupLogin = (Group) rootView.findViewById(id);
      if (groupLogin == null) {
        break missingId;
      }

      // The root layout itself serves as llRoot.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Because llRoot needs no lookup, it can never be the reported missing id. Instead, the cast
      // above throws ClassCastException if the root is not a LinearLayout, before rvContent is
      // searched.
      id = ViewIds.rvContent;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.srl;
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = ViewIds.tvLogin;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = ViewIds.tvLoginTips;
      TextView tvLoginTips = (TextView) rootView.findViewById(id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = ViewIds.tvNone;
      TextView tvNone = (TextView) rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      return new MainFragmentCourseScheduleBinding((LinearLayout) rootView, groupContent,
          groupLogin, llRoot, rvContent, srl, tvLogin, tvLoginTips, tvNone);
    }
    // Example: a layout lacking only tvLoginTips passes five lookups, then id is
    // ViewIds.tvLoginTips and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
