/*
 * Holds the 27 views of the main_activity_live_detail2 layout under a LinearLayout root: image
 * views, linear and frame layouts, a ConstraintLayout, a Group, a LotteryView, four ViewStubs, a
 * TabLayout, text views and a ViewPager2. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up all 27 ids in a fixed order and creates an instance through the
 * private constructor only when every one is found. Fields are public and final, so callers reach
 * each view directly, and getRoot returns the root that was bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovia.cloud.main.ui.lottery.LotteryView;
import com.google.android.material.tabs.TabLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityLiveDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgAward;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivInvitedIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSnap;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * A ConstraintLayout Group rather than a layout; setting its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group llAlert;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LotteryView lotteryView;

  @NonNull
  public final ConstraintLayout rlPlayer;

  /**
   * ViewStub replaces itself in its parent when inflated, so after inflation this field still
   * points at the detached stub, and the inflated content must be taken from the result of the
   * stub's inflate call.
   */
  @NonNull
  public final ViewStub stubError;

  /**
   * Each stub can be inflated once; calling inflate again throws IllegalStateException because the
   * stub no longer has a parent.
   */
  @NonNull
  public final ViewStub stubLive;

  @NonNull
  public final ViewStub stubNetwork;

  @NonNull
  public final ViewStub stubVod;

  @NonNull
  public final TabLayout tabLive;

  @NonNull
  public final TextView tvLiveAlert;

  @NonNull
  public final TextView tvLiveAward;

  @NonNull
  public final TextView tvLiveAwardGo;

  @NonNull
  public final TextView tvLiveConfirm;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ViewPager2 vpLive;

  /**
   * Private, so bind is the only way to get an instance; the arguments follow the same order as
   * the lookups in bind.
   */
  private MainActivityLiveDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgAward, @NonNull FrameLayout flTab, @NonNull ImageView ivBack,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivInvitedIcon, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShadow, @NonNull ImageView ivShare, @NonNull ImageView ivSnap,
      @NonNull ImageView ivStatusIcon, @NonNull Group llAlert, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFunc, @NonNull LinearLayout llStatus,
      @NonNull LotteryView lotteryView, @NonNull ConstraintLayout rlPlayer,
      @NonNull ViewStub stubError, @NonNull ViewStub stubLive, @NonNull ViewStub stubNetwork,
      @NonNull ViewStub stubVod, @NonNull TabLayout tabLive, @NonNull TextView tvLiveAlert,
      @NonNull TextView tvLiveAward, @NonNull TextView tvLiveAwardGo,
      @NonNull TextView tvLiveConfirm, @NonNull TextView tvStatus, @NonNull ViewPager2 vpLive) {
    this.rootView = rootView;
    this.bgAward = bgAward;
    this.flTab = flTab;
    this.ivBack = ivBack;
    this.ivGiftIcon = ivGiftIcon;
    this.ivInvitedIcon = ivInvitedIcon;
    this.ivPlay = ivPlay;
    this.ivShadow = ivShadow;
    this.ivShare = ivShare;
    this.ivSnap = ivSnap;
    this.ivStatusIcon = ivStatusIcon;
    this.llAlert = llAlert;
    this.llContent = llContent;
    this.llFunc = llFunc;
    this.llStatus = llStatus;
    this.lotteryView = lotteryView;
    this.rlPlayer = rlPlayer;
    this.stubError = stubError;
    this.stubLive = stubLive;
    this.stubNetwork = stubNetwork;
    this.stubVod = stubVod;
    this.tabLive = tabLive;
    this.tvLiveAlert = tvLiveAlert;
    this.tvLiveAward = tvLiveAward;
    this.tvLiveAwardGo = tvLiveAwardGo;
    this.tvLiveConfirm = tvLiveConfirm;
    this.tvStatus = tvStatus;
    this.vpLive = vpLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static MainActivityLiveDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLiveDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, because with attaching the inflater would return
    // parent instead of the layout root; the root is added manually afterwards, so bind still
    // receives it.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_live_detail2, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, else NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLiveDetail2Binding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it is the id of the first view found
    // missing.
    int id;
    // Lookups run in alphabetical order of id, from bg_award to vp_live, and the first null ends
    // the block; with several views missing only the first is reported, e.g. if both tv_status and
    // iv_share are absent, the message names iv_share.
    missingId: {
      id = ViewIds.bg_award;
      LinearLayout bgAward = (LinearLayout) rootView.findViewById(id);
      if (bgAward == null) {
        break missingId;
      }

      id = ViewIds.fl_tab;
      FrameLayout flTab = (FrameLayout) rootView.findViewById(id);
      if (flTab == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_gift_icon;
      ImageView ivGiftIcon = (ImageView) rootView.findViewById(id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_invited_icon;
      ImageView ivInvitedIcon = (ImageView) rootView.findViewById(id);
      if (ivInvitedIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ViewIds.iv_shadow;
      ImageView ivShadow = (ImageView) rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = ViewIds.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.iv_snap;
      ImageView ivSnap = (ImageView) rootView.findViewById(id);
      if (ivSnap == null) {
        break missingId;
      }

      id = ViewIds.iv_status_icon;
      ImageView ivStatusIcon = (ImageView) rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_alert;
      Group llAlert = (Group) rootView.findViewById(id);
      if (llAlert == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.ll_func;
      LinearLayout llFunc = (LinearLayout) rootView.findViewById(id);
      if (llFunc == null) {
        break missingId;
      }

      id = ViewIds.ll_status;
      LinearLayout llStatus = (LinearLayout) rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = ViewIds.lottery_view;
      LotteryView lotteryView = (LotteryView) rootView.findViewById(id);
      if (lotteryView == null) {
        break missingId;
      }

      id = ViewIds.rl_player;
      ConstraintLayout rlPlayer = (ConstraintLayout) rootView.findViewById(id);
      if (rlPlayer == null) {
        break missingId;
      }

      id = ViewIds.stub_error;
      // Inflating a stub removes it from the tree, so this lookup expects a freshly inflated
      // layout whose stubs are still untouched.
      ViewStub stubError = (ViewStub) rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = ViewIds.stub_live;
      ViewStub stubLive = (ViewStub) rootView.findViewById(id);
      if (stubLive == null) {
        break missingId;
      }

      id = ViewIds.stub_network;
      ViewStub stubNetwork = (ViewStub) rootView.findViewById(id);
      if (stubNetwork == null) {
        break missingId;
      }

      id = ViewIds.stub_vod;
      ViewStub stubVod = (ViewStub) rootView.findViewById(id);
      if (stubVod == null) {
        break missingId;
      }

      id = ViewIds.tab_live;
      TabLayout tabLive = (TabLayout) rootView.findViewById(id);
      if (tabLive == null) {
        break missingId;
      }

      id = ViewIds.tv_live_alert;
      TextView tvLiveAlert = (TextView) rootView.findViewById(id);
      if (tvLiveAlert == null) {
        break missingId;
      }

      id = ViewIds.tv_live_award;
      TextView tvLiveAward = (TextView) rootView.findViewById(id);
      if (tvLiveAward == null) {
        break missingId;
      }

      id = ViewIds.tv_live_award_go;
      TextView tvLiveAwardGo = (TextView) rootView.findViewById(id);
      if (tvLiveAwardGo == null) {
        break missingId;
      }

      id = ViewIds.tv_live_confirm;
      TextView tvLiveConfirm = (TextView) rootView.findViewById(id);
      if (tvLiveConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.vp_live;
      // ViewPager2 is the last lookup, so reaching the constructor call below means all 27 views
      // were found.
      ViewPager2 vpLive = (ViewPager2) rootView.findViewById(id);
      if (vpLive == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a tree with
      // another root type; the found views are cast the same way at each lookup.
      return new MainActivityLiveDetail2Binding((LinearLayout) rootView, bgAward, flTab, ivBack,
          ivGiftIcon, ivInvitedIcon, ivPlay, ivShadow, ivShare, ivSnap, ivStatusIcon, llAlert,
          llContent, llFunc, llStatus, lotteryView, rlPlayer, stubError, stubLive, stubNetwork,
          stubVod, tabLive, tvLiveAlert, tvLiveAward, tvLiveAwardGo, tvLiveConfirm, tvStatus,
          vpLive);
    }
    // getResourceName gives the id's full package:type/entry name, so the exception message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, but a layout that lacks any of the
    // 27 ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
