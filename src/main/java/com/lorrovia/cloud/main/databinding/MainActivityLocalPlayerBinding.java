/*
 * Binds the main_activity_local_player layout, whose root is a ConstraintLayout, to typed
 * references for a back image, a VideoPlayerView and two text views. inflate builds the hierarchy
 * and hands it to bind. bind resolves all four views, or throws before any binding exists.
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
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib_media.vod.VideoPlayerView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainActivityLocalPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoPlayerView player;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private MainActivityLocalPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull VideoPlayerView player, @NonNull TextView tvError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.player = player;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityLocalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLocalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so the inflated
    // root, not parent, is what reaches bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_local_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLocalPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, so a failure reports the
      // view that stopped the chain.
      id = ViewIds.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.player;
      VideoPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = ViewIds.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new MainActivityLocalPlayerBinding((ConstraintLayout) rootView, ivBack, player,
          tvError, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
