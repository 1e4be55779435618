/*
 * Binds a recommendation item with a LinearLayout root holding an AutoSizeImageView and two text
 * views. inflate creates the tree and hands it to bind, which looks up ivSnap, tvPrise and tvTitle
 * in that order. bind returns the wrapper only when all three are found, and otherwise throws
 * naming the first missing id.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.module_service.widget.AutoSizeImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemCourseRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSizeImageView ivSnap;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvTitle;

  private MainItemCourseRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeImageView ivSnap, @NonNull TextView tvPrise, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSnap = ivSnap;
    this.tvPrise = tvPrise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the item root, not the parent, comes back, while the
    // parent, if given, still shapes layout params.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemCourseRecommend, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCourseRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. If
    // ivSnap and tvPrise are found but tvTitle is not, the message names tvTitle.
    missingId: {
      id = ViewIds.ivSnap;
      // A view with this id of a type other than AutoSizeImageView makes this cast throw
      // ClassCastException.
      AutoSizeImageView ivSnap = (AutoSizeImageView) rootView.findViewById(id);
      if (ivSnap == null) {
        break missingId;
      }

      id = ViewIds.tvPrise;
      TextView tvPrise = (TextView) rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MainItemCourseRecommendBinding((LinearLayout) rootView, ivSnap, tvPrise, tvTitle);
    }
    // Converts the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
