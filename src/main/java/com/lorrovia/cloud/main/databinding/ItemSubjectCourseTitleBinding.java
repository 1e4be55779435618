/*
 * Gives typed access to the arrow image and title text of the item_subject_course_title layout,
 * whose root is a LinearLayout. The inflate overloads create the tree and pass its root to bind.
 * bind resolves both children, throws naming the first missing id, and otherwise builds the object
 * that getRoot later exposes.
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
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class ItemSubjectCourseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after both views are found.
   */
  private ItemSubjectCourseTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArr,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArr = ivArr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after inflation rather than during it, so attachToParent
   * true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemSubjectCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.item_subject_course_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectCourseTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id' for the error message.
    int id;
    // iv_arr is checked before tv_title, so if both are absent the error names iv_arr.
    missingId: {
      id = ViewIds.iv_arr;
      ImageView ivArr = rootView.findViewById(id);
      if (ivArr == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSubjectCourseTitleBinding((LinearLayout) rootView, ivArr, tvTitle);
    }
    // Runs only after a break. It looks up the name of whichever id was being searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
