/*
 * Wraps the course detail screen's layout, whose root is a LinearLayout, in an object with a final
 * field for each named child view, so callers can reach those views without their own lookups. An
 * instance comes from inflate, which builds the layout and passes its root to bind, or from bind
 * alone on a root built elsewhere. bind finds every child by id in a fixed order and either
 * returns a fully populated binding or throws. The divider entry is held as a nested binding
 * rather than as a plain view.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib_media.vod.VideoPlayerView;
import com.google.android.material.tabs.TabLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. All fields are final,
 * so the object does not change after construction.
 */
public final class MainActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of MainDividerBinding.bind on the view found under the divBottom id, so the
   * divider's own children are reached through this nested object.
   */
  @NonNull
  public final MainDividerBinding divBottom;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSnap;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPlayTime;

  @NonNull
  public final VideoPlayerView player;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlPlayer;

  /**
   * The four stubs are kept as ViewStub references. Once a stub is inflated, Android replaces it
   * in the hierarchy, so this field then points at a detached stub, and calling inflate on it
   * again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stubDetail;

  @NonNull
  public final ViewStub stubDownload;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final ViewStub stubNetwork;

  @NonNull
  public final TabLayout tabCourseDetail;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so bind is the only caller. Several parameters share a type, such as the five
   * ImageViews, so swapping two arguments still compiles but silently mislabels the views.
   */
  private MainActivityCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MainDividerBinding divBottom, @NonNull FrameLayout flPlayer,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShare, @NonNull ImageView ivSnap, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPlayTime, @NonNull VideoPlayerView player,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlPlayer,
      @NonNull ViewStub stubDetail, @NonNull ViewStub stubDownload, @NonNull ViewStub stubError,
      @NonNull ViewStub stubNetwork, @NonNull TabLayout tabCourseDetail,
      @NonNull TextView tvDownload, @NonNull TextView tvFavorite, @NonNull TextView tvJoin,
      @NonNull TextView tvPlayTime, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.divBottom = divBottom;
    this.flPlayer = flPlayer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivSnap = ivSnap;
    this.llContent = llContent;
    this.llPlayTime = llPlayTime;
    this.player = player;
    this.rlHeader = rlHeader;
    this.rlPlayer = rlPlayer;
    this.stubDetail = stubDetail;
    this.stubDownload = stubDownload;
    this.stubError = stubError;
    this.stubNetwork = stubNetwork;
    this.tabCourseDetail = tabCourseDetail;
    this.tvDownload = tvDownload;
    this.tvFavorite = tvFavorite;
    this.tvJoin = tvJoin;
    this.tvPlayTime = tvPlayTime;
    this.tvSkip = tvSkip;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but keeps attachToRoot false: the parent still decides the LayoutParams
    // type for the root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_course_detail, parent, false);
    // Passing true here requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with findViewById, which searches rootView and its descendants, and is
   * then cast to its declared type. A view of another type under a known id raises
   * ClassCastException instead of the missing-view error. rootView itself must be a LinearLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static MainActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // The checks run in field order, so when several views are absent only the first is reported.
    // For example, if both flPlayer and ivBack are gone, the message names flPlayer.
    missingId: {
      id = ViewIds.divBottom;
      View divBottom = rootView.findViewById(id);
      if (divBottom == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind surfaces ahead
      // of any later missing-view check.
      MainDividerBinding binding_divBottom = MainDividerBinding.bind(divBottom);

      id = ViewIds.flPlayer;
      FrameLayout flPlayer = (FrameLayout) rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ivPlay;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ViewIds.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.ivSnap;
      ImageView ivSnap = (ImageView) rootView.findViewById(id);
      if (ivSnap == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.llPlayTime;
      LinearLayout llPlayTime = (LinearLayout) rootView.findViewById(id);
      if (llPlayTime == null) {
        break missingId;
      }

      id = ViewIds.player;
      VideoPlayerView player = (VideoPlayerView) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlPlayer;
      RelativeLayout rlPlayer = (RelativeLayout) rootView.findViewById(id);
      if (rlPlayer == null) {
        break missingId;
      }

      id = ViewIds.stubDetail;
      ViewStub stubDetail = (ViewStub) rootView.findViewById(id);
      if (stubDetail == null) {
        break missingId;
      }

      id = ViewIds.stubDownload;
      ViewStub stubDownload = (ViewStub) rootView.findViewById(id);
      if (stubDownload == null) {
        break missingId;
      }

      id = ViewIds.stubError;
      ViewStub stubError = (ViewStub) rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = ViewIds.stubNetwork;
      ViewStub stubNetwork = (ViewStub) rootView.findViewById(id);
      if (stubNetwork == null) {
        break missingId;
      }

      id = ViewIds.tabCourseDetail;
      TabLayout tabCourseDetail = (TabLayout) rootView.findViewById(id);
      if (tabCourseDetail == null) {
        break missingId;
      }

      id = ViewIds.tvDownload;
      TextView tvDownload = (TextView) rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = ViewIds.tvFavorite;
      TextView tvFavorite = (TextView) rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = ViewIds.tvJoin;
      TextView tvJoin = (TextView) rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = ViewIds.tvPlayTime;
      TextView tvPlayTime = (TextView) rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = ViewIds.tvSkip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new MainActivityCourseDetailBinding((LinearLayout) rootView, binding_divBottom,
          flPlayer, ivBack, ivClose, ivPlay, ivShare, ivSnap, llContent, llPlayTime, player,
          rlHeader, rlPlayer, stubDetail, stubDownload, stubError, stubNetwork, tabCourseDetail,
          tvDownload, tvFavorite, tvJoin, tvPlayTime, tvSkip);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the view as it is named in the layout rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
