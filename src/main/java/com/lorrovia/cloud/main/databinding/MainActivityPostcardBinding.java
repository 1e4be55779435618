/*
 * Binds the main_activity_postcard layout: nine child views, including a ConstraintLayout
 * container and a library RoundedImageView, are resolved under a LinearLayout root. inflate
 * creates the tree and passes its root to bind. bind searches for each id in turn and either
 * constructs the binding or throws for the first id it cannot find. The private constructor keeps
 * every instance tied to a completed bind, so none of the public fields is null.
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
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.RoundedImageView;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityPostcardBinding implements ViewBinding {
  /**
   * bind's cast requires the layout's top element to be a LinearLayout; any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPostcard;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only after every one of the nine lookups has returned a view. No copying or validation
   * happens here.
   */
  private MainActivityPostcardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPostcard, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivPic, @NonNull ImageView ivQrCode,
      @NonNull TextView tvDesc, @NonNull TextView tvShare, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPostcard = clPostcard;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivQrCode = ivQrCode;
    this.tvDesc = tvDesc;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPostcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root rather than the parent. A
    // supplied parent still shapes the root's layout params.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_postcard, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is cl_postcard first and tv_title last. findViewById also matches rootView itself and
   * searches nested views inside cl_postcard. With iv_back and tv_tip both missing, the exception
   * comes from iv_back, the earlier check.
   */
  @NonNull
  public static MainActivityPostcardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = ViewIds.cl_postcard;
      ConstraintLayout clPostcard = rootView.findViewById(id);
      if (clPostcard == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      // The generic findViewById casts to RoundedImageView. A plain ImageView under iv_avatar
      // throws ClassCastException here instead of reaching the null check.
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = ViewIds.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine checks passed; the LinearLayout cast applies to the root alone.
      return new MainActivityPostcardBinding((LinearLayout) rootView, clPostcard, ivAvatar, ivBack,
          ivPic, ivQrCode, tvDesc, tvShare, tvTip, tvTitle);
    }
    // id still holds the last id tried, which is the missing one. It is converted to its resource
    // name so the exception identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
