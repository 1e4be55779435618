/*
 * Inflates the main_activity_live_detail layout and gives callers typed references to fifteen of
 * its views, so they need no lookups of their own. The one-argument inflate delegates to the
 * three-argument one. That one inflates the layout and passes the root to bind. bind can also be
 * called alone on a view already inflated from this layout. Every view reference is final and set
 * once in the private constructor, so a binding shows the hierarchy as it stood when bind ran.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainActivityLiveDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSnap;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlPlayer;

  /**
   * The three ViewStub fields hold the stubs themselves, not their content. A stub can be inflated
   * once; after that it has no parent, and the field no longer points at a view inside the layout.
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
  public final TextView tvLiveConfirm;

  @NonNull
  public final ViewPager vpLive;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private MainActivityLiveDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTab,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull ImageView ivSnap, @NonNull LinearLayout llAlert, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlPlayer, @NonNull ViewStub stubLive,
      @NonNull ViewStub stubNetwork, @NonNull ViewStub stubVod, @NonNull TabLayout tabLive,
      @NonNull TextView tvLiveAlert, @NonNull TextView tvLiveConfirm, @NonNull ViewPager vpLive) {
    this.rootView = rootView;
    this.flTab = flTab;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivSnap = ivSnap;
    this.llAlert = llAlert;
    this.llContent = llContent;
    this.rlPlayer = rlPlayer;
    this.stubLive = stubLive;
    this.stubNetwork = stubNetwork;
    this.stubVod = stubVod;
    this.tabLive = tabLive;
    this.tvLiveAlert = tvLiveAlert;
    this.tvLiveConfirm = tvLiveConfirm;
    this.vpLive = vpLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always using attachToRoot false lets the inflater build the root's layout
    // params from parent while still returning the inflated root, which is what bind needs.
    // Attaching is then done by hand when requested. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLiveDetailBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. When the code breaks out of the labeled block, id still
    // names the first view that was not found.
    int id;
    missingId: {
      id = ViewIds.flTab;
      FrameLayout flTab = rootView.findViewById(id);
      if (flTab == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ViewIds.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.ivSnap;
      ImageView ivSnap = rootView.findViewById(id);
      if (ivSnap == null) {
        break missingId;
      }

      id = ViewIds.llAlert;
      LinearLayout llAlert = rootView.findViewById(id);
      if (llAlert == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.rlPlayer;
      RelativeLayout rlPlayer = rootView.findViewById(id);
      if (rlPlayer == null) {
        break missingId;
      }

      // Stubs are looked up like ordinary views, so bind must run before any of them is inflated.
      // Otherwise the stub is gone from the tree and bind throws for its id.
      id = ViewIds.stubLive;
      ViewStub stubLive = rootView.findViewById(id);
      if (stubLive == null) {
        break missingId;
      }

      id = ViewIds.stubNetwork;
      ViewStub stubNetwork = rootView.findViewById(id);
      if (stubNetwork == null) {
        break missingId;
      }

      id = ViewIds.stubVod;
      ViewStub stubVod = rootView.findViewById(id);
      if (stubVod == null) {
        break missingId;
      }

      id = ViewIds.tabLive;
      TabLayout tabLive = rootView.findViewById(id);
      if (tabLive == null) {
        break missingId;
      }

      id = ViewIds.tvLiveAlert;
      TextView tvLiveAlert = rootView.findViewById(id);
      if (tvLiveAlert == null) {
        break missingId;
      }

      id = ViewIds.tvLiveConfirm;
      TextView tvLiveConfirm = rootView.findViewById(id);
      if (tvLiveConfirm == null) {
        break missingId;
      }

      id = ViewIds.vpLive;
      ViewPager vpLive = rootView.findViewById(id);
      if (vpLive == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout's root to be
      // a LinearLayout; any other root type throws ClassCastException here.
      return new MainActivityLiveDetailBinding((LinearLayout) rootView, flTab, ivBack, ivPlay,
          ivShare, ivSnap, llAlert, llContent, rlPlayer, stubLive, stubNetwork, stubVod, tabLive,
          tvLiveAlert, tvLiveConfirm, vpLive);
    }
    // Example: if flTab and ivBack are found but ivPlay is not, id still holds ViewIds.ivPlay. The
    // exception message then ends with that id's full resource name as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
