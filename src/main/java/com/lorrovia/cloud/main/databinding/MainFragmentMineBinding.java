/*
 * Binds the main_fragment_mine layout, whose root is a ConstraintLayout, to typed fields for its
 * portrait, background, two lists, name and click area. inflate creates the tree and hands the
 * root to bind. bind checks the children by id in order and throws with the first missing id's
 * resource name. The clRoot field is the root view itself and needs no lookup.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.RoundedImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object that getRoot returns, because bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final RecyclerView rvVertical;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so any kind of view carrying user_info_click_view satisfies the lookup.
   */
  @NonNull
  public final View userInfoClickView;

  private MainFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RoundedImageView ivPortrait,
      @NonNull ImageView ivTopBg, @NonNull RecyclerView rvHorizontal,
      @NonNull RecyclerView rvVertical, @NonNull TextView tvName, @NonNull View userInfoClickView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivPortrait = ivPortrait;
    this.ivTopBg = ivTopBg;
    this.rvHorizontal = rvHorizontal;
    this.rvVertical = rvVertical;
    this.tvName = tvName;
    this.userInfoClickView = userInfoClickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates without attaching, so the returned view is the layout root, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_mine, parent, false);
    // Needs a non-null parent when attachToRoot is true, or this throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ViewIds.iv_portrait;
      RoundedImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = ViewIds.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ViewIds.rv_horizontal;
      RecyclerView rvHorizontal = rootView.findViewById(id);
      if (rvHorizontal == null) {
        break missingId;
      }

      id = ViewIds.rv_vertical;
      RecyclerView rvVertical = rootView.findViewById(id);
      if (rvVertical == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.user_info_click_view;
      View userInfoClickView = rootView.findViewById(id);
      if (userInfoClickView == null) {
        break missingId;
      }

      return new MainFragmentMineBinding((ConstraintLayout) rootView, clRoot, ivPortrait, ivTopBg,
          rvHorizontal, rvVertical, tvName, userInfoClickView);
    }
    // Only the first missing id is reported. If both rv_horizontal and tv_name were absent, the
    // message names rv_horizontal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
