/*
 * Binds the home screen layout to typed references for its views. The inflate overloads build the
 * view tree and hand it to bind. A caller that already has an inflated tree can call bind
 * directly. bind looks up each required view by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it returns an immutable
 * holder whose public fields and getRoot expose those views.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.banner.BannerView;
import com.google.android.material.appbar.AppBarLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

/**
 * Instances come only from bind, so every field is non-null once a caller holds one. getRoot and
 * llRoot return the same FrameLayout object, because bind passes the cast root for both.
 */
public final class MainFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCourseList;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final LinearLayout llSection;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Refers to the stub as it was at bind time. Once a ViewStub is inflated it removes itself from
   * its parent, so this field never points at the inflated content.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final ViewStub stubPersonal;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSearch;

  private MainFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull BannerView banner,
      @NonNull AppBarLayout bar, @NonNull ImageView ivClose, @NonNull ImageView ivCourseList,
      @NonNull LinearLayout llContent, @NonNull FrameLayout llRoot, @NonNull LinearLayout llSection,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvContent,
      @NonNull ViewStub stubError, @NonNull ViewStub stubPersonal, @NonNull TextView tvContent,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.bar = bar;
    this.ivClose = ivClose;
    this.ivCourseList = ivCourseList;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.llSection = llSection;
    this.refresh = refresh;
    this.rvContent = rvContent;
    this.stubError = stubError;
    this.stubPersonal = stubPersonal;
    this.tvContent = tvContent;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere. A
    // caller that wants it shown adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root rather than parent. When a
    // parent is given, the inflater still derives the root's layout params from it.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentHome, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = ViewIds.banner;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id. A view that has the id but is of another class fails with ClassCastException at this
      // assignment instead of taking the missing-view path.
      BannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.bar;
      AppBarLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ivCourseList;
      ImageView ivCourseList = rootView.findViewById(id);
      if (ivCourseList == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup is made here because the root itself serves as llRoot. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = ViewIds.llSection;
      LinearLayout llSection = rootView.findViewById(id);
      if (llSection == null) {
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

      id = ViewIds.stubError;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = ViewIds.stubPersonal;
      ViewStub stubPersonal = rootView.findViewById(id);
      if (stubPersonal == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The same root object is passed twice, once
      // as rootView and once as llRoot.
      return new MainFragmentHomeBinding((FrameLayout) rootView, banner, bar, ivClose, ivCourseList,
          llContent, llRoot, llSection, refresh, rvContent, stubError, stubPersonal, tvContent,
          tvSearch);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry. For
    // example, if banner and bar are found but ivClose is not, id stops at ViewIds.ivClose and the
    // message names that entry, not a bare number. Checks run in field order, so when several
    // views are missing only the first in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
