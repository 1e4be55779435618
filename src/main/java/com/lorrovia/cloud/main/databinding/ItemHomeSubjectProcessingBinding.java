/*
 * Binds a list-item layout with a ConstraintLayout root and ten required children: a MySeekBar, a
 * ShapeImageView, a plain View and seven TextViews. inflate creates the view tree from the layout
 * resource without attaching it, adds it to the parent only when asked, and hands it to bind. bind
 * walks the ids in a fixed order, casting each found view to its field type, and builds the
 * binding only after the last lookup succeeds. Any null result jumps to a single error path that
 * names the offending id.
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

import com.lorrovia.cloud.main.ui.views.MySeekBar;
import com.lorrovia.cloud.module_service.widget.ShapeImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class ItemHomeSubjectProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySeekBar currentProgress;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final View topShadow;

  @NonNull
  public final TextView tvClassCount;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSupportCount;

  /**
   * Takes all eleven views, root first, in the same order bind collects them. Keeping that order
   * in step matters because several arguments share the TextView type, so a swap would still
   * compile.
   */
  private ItemHomeSubjectProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySeekBar currentProgress, @NonNull ShapeImageView ivImage,
      @NonNull View topShadow, @NonNull TextView tvClassCount, @NonNull TextView tvCountdown,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvProcessing,
      @NonNull TextView tvProgress, @NonNull TextView tvSupportCount) {
    this.rootView = rootView;
    this.currentProgress = currentProgress;
    this.ivImage = ivImage;
    this.topShadow = topShadow;
    this.tvClassCount = tvClassCount;
    this.tvCountdown = tvCountdown;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvProcessing = tvProcessing;
    this.tvProgress = tvProgress;
    this.tvSupportCount = tvSupportCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubjectProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is consulted and the result is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubjectProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.item_home_subject_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubjectProcessingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById, so a failed check leaves id pointing
    // at exactly that view. Only the first missing view is reported, because the later ones are
    // never looked up.
    missingId: {
      id = ViewIds.current_progress;
      MySeekBar currentProgress = (MySeekBar) rootView.findViewById(id);
      if (currentProgress == null) {
        break missingId;
      }

      id = ViewIds.iv_image;
      ShapeImageView ivImage = (ShapeImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.top_shadow;
      // No cast is applied, so this lookup accepts any view type and can fail only by being
      // absent.
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      id = ViewIds.tv_class_count;
      TextView tvClassCount = (TextView) rootView.findViewById(id);
      if (tvClassCount == null) {
        break missingId;
      }

      id = ViewIds.tv_countdown;
      TextView tvCountdown = (TextView) rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = ViewIds.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_processing;
      TextView tvProcessing = (TextView) rootView.findViewById(id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_support_count;
      TextView tvSupportCount = (TextView) rootView.findViewById(id);
      if (tvSupportCount == null) {
        break missingId;
      }

      return new ItemHomeSubjectProcessingBinding((ConstraintLayout) rootView, currentProgress,
          ivImage, topShadow, tvClassCount, tvCountdown, tvMoney, tvName, tvProcessing, tvProgress,
          tvSupportCount);
    }
    // Reports the failure as a NullPointerException carrying the resource name; for example, a
    // missing tv_money yields the prefix followed by the resolved name for ViewIds.tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
