/*
 * Binds a ConstraintLayout-rooted layout with an avatar and three TextViews, exposing them as
 * public final fields. Callers go through inflate, which creates the tree and hands it to bind, or
 * call bind on a tree they already have. bind checks the four children in turn and throws on the
 * first one missing.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.RoundedImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemLiveRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private MainItemLiveRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value the inflated root. If it were true the
    // parent would come back and bind would inspect the wrong view.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemLiveRank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLiveRankBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.ivAvatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Each lookup reuses id, so when tvCount is missing the message names tvCount, not ivAvatar,
      // which was already found.
      id = ViewIds.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only with all four children non-null, which is what the @NonNull fields require.
      return new MainItemLiveRankBinding((ConstraintLayout) rootView, ivAvatar, tvCount, tvName,
          tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
