/*
 * Binds a ConstraintLayout-rooted row holding a RoundedImageView, a RecyclerView and four
 * TextViews. inflate creates the row from its layout resource and passes it to bind. bind resolves
 * the six children in a fixed order, then either returns a fully populated binding or throws
 * naming the first missing ID.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.RoundedImageView;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's RoundedImageView, so the layout must declare that class or the lookup's
   * assignment throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLearnCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MainItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivPortrait, @NonNull RecyclerView rvStar,
      @NonNull TextView tvContent, @NonNull TextView tvLearnCount, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.rvStar = rvStar;
    this.tvContent = tvContent;
    this.tvLearnCount = tvLearnCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned row has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because the inflater must return the
    // row root that bind expects. Attaching is then done explicitly with addView.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCommentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    // Checks run iv_portrait, rv_star, tv_content, tv_learn_count, tv_name, then tv_time, and id
    // is updated before each one. For example, if the first four resolve and tv_name is missing,
    // the exception names tv_name and tv_time is never looked up.
    missingId: {
      id = ViewIds.iv_portrait;
      RoundedImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = ViewIds.rv_star;
      RecyclerView rvStar = rootView.findViewById(id);
      if (rvStar == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_learn_count;
      TextView tvLearnCount = rootView.findViewById(id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes that is the layout's root type. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new MainItemCommentBinding((ConstraintLayout) rootView, ivPortrait, rvStar, tvContent,
          tvLearnCount, tvName, tvTime);
    }
    // getResourceName turns the integer ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
