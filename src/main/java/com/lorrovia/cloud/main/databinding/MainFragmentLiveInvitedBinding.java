/*
 * Holds typed references to the views of the main_fragment_live_invited layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each of the nine required children by id, in a fixed order, and returns a binding only when
 * all of them are found. If any is absent it throws, naming the first missing id. All fields are
 * final, so one instance keeps referring to the same view objects.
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
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.RoundedImageView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentLiveInvitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMine;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipyRefreshLayout srl;

  @NonNull
  public final TextView tvDes;

  /**
   * Declared as an ImageView, so the view carrying tv_invite must be an ImageView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvInvite;

  @NonNull
  public final TextView tvMyInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private MainFragmentLiveInvitedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMine, @NonNull RoundedImageView ivAvatar,
      @NonNull RecyclerView rvContent, @NonNull SwipyRefreshLayout srl, @NonNull TextView tvDes,
      @NonNull ImageView tvInvite, @NonNull TextView tvMyInvite, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.clMine = clMine;
    this.ivAvatar = ivAvatar;
    this.rvContent = rvContent;
    this.srl = srl;
    this.tvDes = tvDes;
    this.tvInvite = tvInvite;
    this.tvMyInvite = tvMyInvite;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. A given parent only supplies layout params here.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_live_invited, parent, false);
    // A true attachToRoot needs a non-null parent. With a null parent this branch throws
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveInvitedBinding bind(@NonNull View rootView) {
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

      id = ViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.srl;
      SwipyRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = ViewIds.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = ViewIds.tv_invite;
      ImageView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = ViewIds.tv_my_invite;
      TextView tvMyInvite = rootView.findViewById(id);
      if (tvMyInvite == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires the bound root to be a
      // LinearLayout, or it throws ClassCastException.
      return new MainFragmentLiveInvitedBinding((LinearLayout) rootView, clMine, ivAvatar, rvContent,
          srl, tvDes, tvInvite, tvMyInvite, tvName, tvRank);
    }
    // Lookups stop at the first null, so id names that view. For example, if both iv_avatar and
    // tv_rank were absent, id still holds iv_avatar when the break lands here, and only iv_avatar
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
