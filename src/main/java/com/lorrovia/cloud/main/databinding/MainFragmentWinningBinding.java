/*
 * Binds a FrameLayout-rooted layout holding a RecyclerView and an androidx SwipeRefreshLayout.
 * inflate creates the tree from the layout resource and delegates to bind. bind resolves
 * rv_content and then srl, and throws naming the first one it cannot find.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainFragmentWinningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Unlike the Swipy variant bound in the org course and live layouts, this is the androidx
   * SwipeRefreshLayout, and the layout must declare exactly that class.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  private MainFragmentWinningBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens through addView so
    // the returned view is the layout root.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentWinningBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    // Lookups run rv_content then srl. If both are absent, only rv_content is reported, because
    // the block exits on the first null.
    missingId: {
      id = ViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // Casting the root assumes a FrameLayout root; a different root type throws a
      // ClassCastException here.
      return new MainFragmentWinningBinding((FrameLayout) rootView, rvContent, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
