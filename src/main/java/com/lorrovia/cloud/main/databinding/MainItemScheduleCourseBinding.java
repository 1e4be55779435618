/*
 * Binds the schedule-course item layout to typed fields: a ConstraintLayout root with an
 * AutoSizeImageView and two TextViews. inflate builds the view from the layout resource and hands
 * it to bind, and bind can also wrap a view inflated elsewhere. Lookups run in the order image,
 * progress, title. The first one missing stops the chain with an exception naming it, so no
 * instance exists with a null field.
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

import com.lorrovia.cloud.module_service.widget.AutoSizeImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemScheduleCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoSizeImageView ivImage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private MainItemScheduleCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoSizeImageView ivImage, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemScheduleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemScheduleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params at this point. The view joins it
    // through addView only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_schedule_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemScheduleCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_image;
      AutoSizeImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Reached only after ivImage was found. If tv_progress is absent, id stays
      // ViewIds.tv_progress and the message names it rather than tv_title.
      id = ViewIds.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new MainItemScheduleCourseBinding((ConstraintLayout) rootView, ivImage, tvProgress,
          tvTitle);
    }
    // Example: a layout with iv_image and tv_progress but no tv_title ends here with id equal to
    // ViewIds.tv_title. The message is then the fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
