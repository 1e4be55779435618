/*
 * Binds the main_item_live_answer layout: a ConstraintLayout root with a RoundedImageView portrait
 * and three text views. Both inflate overloads inflate the layout and delegate to bind, which
 * searches for ivPortrait, tvContent, tvName and tvTime in that order. The binding is built only
 * when all four are found; the first failed search throws a NullPointerException naming that
 * view's ID.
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

public final class MainItemLiveAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MainItemLiveAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivPortrait, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the ConstraintLayout root as the returned view, with parent giving only
    // layout parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_live_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLiveAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so after a break id names the view not found; a
    // layout lacking tvName stops at the third search and tvTime is never searched.
    missingId: {
      id = ViewIds.ivPortrait;
      // The generic findViewById result is assigned to RoundedImageView, so a view with this ID of
      // another type fails with ClassCastException rather than being reported missing.
      RoundedImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found; a root that is not a
      // ConstraintLayout fails here.
      return new MainItemLiveAnswerBinding((ConstraintLayout) rootView, ivPortrait, tvContent,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
