/*
 * Binds the main_fragment_live_rank layout, a LinearLayout root with eighteen required child
 * views, to final typed fields. inflate turns the layout resource into a view tree and defers to
 * bind. bind checks each child by id in the order the fields are declared. It builds the binding
 * only after all eighteen are found, and otherwise throws with the resource name of the first one
 * missing.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.RoundedImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentLiveRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMine;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * The numbered avatar, name and price fields are separate views, each found by its own id. Code
   * that fills them by position has to map 1, 2 and 3 onto these fields itself.
   */
  @NonNull
  public final RoundedImageView ivAvatar1;

  @NonNull
  public final RoundedImageView ivAvatar2;

  @NonNull
  public final RoundedImageView ivAvatar3;

  /**
   * Looked up by id inside the tree, so it is a different object from rootView, even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed as the androidx SwipeRefreshLayout, unlike the invited binding, which uses
   * SwipyRefreshLayout for its srl. The view at srl in this layout must be that androidx class, or
   * the lookup cast in bind fails.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * An ImageView field despite the tv prefix. The view at tv_invite must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView tvInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTotal;

  private MainFragmentLiveRankBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMine, @NonNull RoundedImageView ivAvatar,
      @NonNull RoundedImageView ivAvatar1, @NonNull RoundedImageView ivAvatar2,
      @NonNull RoundedImageView ivAvatar3, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srl, @NonNull ImageView tvInvite,
      @NonNull TextView tvName, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvPrice3, @NonNull TextView tvRank, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clMine = clMine;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.llTop = llTop;
    this.rvContent = rvContent;
    this.srl = srl;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvRank = tvRank;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is never delegated to the inflater, so root is always the layout's own root view.
    // With a parent, that parent only provides layout params.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_live_rank, parent, false);
    if (attachToRoot) {
      // Only valid with a non-null parent. A true flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.cl_mine;
      ConstraintLayout clMine = rootView.findViewById(id);
      if (clMine == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar1;
      RoundedImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar2;
      RoundedImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar3;
      RoundedImageView ivAvatar3 = rootView.findViewById(id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on. This returns a child only because the
      // root itself does not carry ll_top.
      id = ViewIds.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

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

      id = ViewIds.tv_invite;
      ImageView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = ViewIds.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = ViewIds.tv_name3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      id = ViewIds.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = ViewIds.tv_price2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = ViewIds.tv_price3;
      TextView tvPrice3 = rootView.findViewById(id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = ViewIds.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = ViewIds.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Every required view was found. The root must be a LinearLayout for this cast to succeed.
      return new MainFragmentLiveRankBinding((LinearLayout) rootView, clMine, ivAvatar, ivAvatar1,
          ivAvatar2, ivAvatar3, llTop, rvContent, srl, tvInvite, tvName, tvName1, tvName2, tvName3,
          tvPrice1, tvPrice2, tvPrice3, tvRank, tvTotal);
    }
    // id still holds the last id tried, which is the first missing view in check order. If
    // iv_avatar2 and tv_total were both missing, iv_avatar2 is named, because its break skips
    // every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
