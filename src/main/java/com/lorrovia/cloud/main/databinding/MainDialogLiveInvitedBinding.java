/*
 * Inflates the live invite dialog layout and binds its LinearLayout root to eleven children. Among
 * them are a ConstraintLayout, a RoundedImageView, a RecyclerView, a SwipyRefreshLayout and five
 * TextViews. Both inflate overloads finish in bind, which checks the ids in a fixed order from
 * cl_mine to tv_rank and throws on the first one it cannot find. A binding therefore exists only
 * when every field is non-null, and getRoot returns the same view the lookups searched.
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

public final class MainDialogLiveInvitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMine;

  @NonNull
  public final View divBottom;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipyRefreshLayout srl;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMyInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private MainDialogLiveInvitedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMine, @NonNull View divBottom,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvContent, @NonNull SwipyRefreshLayout srl, @NonNull TextView tvDes,
      @NonNull TextView tvInvite, @NonNull TextView tvMyInvite, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.clMine = clMine;
    this.divBottom = divBottom;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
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
  public static MainDialogLiveInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogLiveInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only gives the root its layout params, since attaching is left to the
    // addView call. A null parent with attachToParent true fails there.
    View root = inflater.inflate(ResourceIdsPrimary.main_dialog_live_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogLiveInvitedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.cl_mine;
      ConstraintLayout clMine = rootView.findViewById(id);
      if (clMine == null) {
        break missingId;
      }

      id = ViewIds.div_bottom;
      View divBottom = rootView.findViewById(id);
      if (divBottom == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      // Assigning to RoundedImageView means the view with id iv_avatar must be that class or a
      // subclass. A plain ImageView there fails with a ClassCastException, not the missing-view
      // message.
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.srl;
      // srl is typed to the SwipyRefreshLayout library class, so the layout must declare that
      // widget or a subclass under this id.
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
      TextView tvInvite = rootView.findViewById(id);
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

      // All eleven lookups must succeed before this constructor runs. The root cast needs a
      // LinearLayout, so a layout whose root changes type breaks here even with every child
      // present.
      return new MainDialogLiveInvitedBinding((LinearLayout) rootView, clMine, divBottom, ivAvatar,
          ivCancel, rvContent, srl, tvDes, tvInvite, tvMyInvite, tvName, tvRank);
    }
    // With, say, cl_mine through tv_invite found but tv_my_invite absent, id still holds
    // tv_my_invite and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
