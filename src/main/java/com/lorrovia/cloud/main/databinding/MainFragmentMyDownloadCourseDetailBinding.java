/*
 * Binds the main_fragment_my_download_course_detail layout, a LinearLayout root, to a divider
 * view, two lists, a ViewStub and two text labels. Inflating goes through inflate to bind, which
 * requires each child by id in a fixed order. bind throws on the first id it cannot find, so
 * either every field is set or no binding is returned.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentMyDownloadCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so any view type carrying the div id passes.
   */
  @NonNull
  public final View div;

  /**
   * rvCourse and rvData are two independent RecyclerViews found by different ids. Each needs its
   * own adapter.
   */
  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Must be bound before the stub inflates. Inflating removes the stub from the tree, after which
   * this lookup would return null.
   */
  @NonNull
  public final ViewStub stubDownloadManager;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvSize;

  private MainFragmentMyDownloadCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View div, @NonNull RecyclerView rvCourse, @NonNull RecyclerView rvData,
      @NonNull ViewStub stubDownloadManager, @NonNull TextView tvDataTitle,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.div = div;
    this.rvCourse = rvCourse;
    this.rvData = rvData;
    this.stubDownloadManager = stubDownloadManager;
    this.tvDataTitle = tvDataTitle;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMyDownloadCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMyDownloadCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is never left to the inflater, so root is the layout root that bind expects to be
    // a LinearLayout.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_my_download_course_detail, parent,
        false);
    if (attachToRoot) {
      // A true flag requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMyDownloadCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = ViewIds.rv_course;
      RecyclerView rvCourse = rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = ViewIds.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = ViewIds.stub_download_manager;
      ViewStub stubDownloadManager = rootView.findViewById(id);
      if (stubDownloadManager == null) {
        break missingId;
      }

      id = ViewIds.tv_data_title;
      TextView tvDataTitle = rootView.findViewById(id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // Every lookup succeeded. A root that is not a LinearLayout throws ClassCastException here.
      return new MainFragmentMyDownloadCourseDetailBinding((LinearLayout) rootView, div, rvCourse,
          rvData, stubDownloadManager, tvDataTitle, tvSize);
    }
    // The reported id is the first missing one in check order. For example, with rv_data and
    // tv_size both absent, only rv_data is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
