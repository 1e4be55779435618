/*
 * Holds direct references to the like image and five text views of the item_subject_advosory
 * layout, so a caller can fill one row without repeating lookups. Either inflate overload creates
 * the layout and hands its root to bind. bind finds each child by id and stops at the first one
 * that is absent. If all are present, it passes them to the private constructor, and the caller
 * uses getRoot to place or reuse the whole view.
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

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class ItemSubjectAdvosoryBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, and getRoot returns this
   * same instance with the narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvHaveQuestion;

  @NonNull
  public final TextView tvLikeTotal;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance, and bind supplies only views it has
   * already checked for null. Each field is set once here and never reassigned.
   */
  private ItemSubjectAdvosoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLike,
      @NonNull TextView tvAnswer, @NonNull TextView tvHaveQuestion, @NonNull TextView tvLikeTotal,
      @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.tvAnswer = tvAnswer;
    this.tvHaveQuestion = tvHaveQuestion;
    this.tvLikeTotal = tvLikeTotal;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemSubjectAdvosoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false, and the root is added only afterwards, so during
   * inflation the parent only supplies layout params. Passing true with a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static ItemSubjectAdvosoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.item_subject_advosory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectAdvosoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id' for the error message.
    int id;
    // Lookups run in field order. If both tv_answer and tv_time are absent, the message names
    // tv_answer, the first one reached.
    missingId: {
      id = ViewIds.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = ViewIds.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = ViewIds.tv_have_question;
      TextView tvHaveQuestion = rootView.findViewById(id);
      if (tvHaveQuestion == null) {
        break missingId;
      }

      id = ViewIds.tv_like_total;
      TextView tvLikeTotal = rootView.findViewById(id);
      if (tvLikeTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ItemSubjectAdvosoryBinding((ConstraintLayout) rootView, ivLike, tvAnswer,
          tvHaveQuestion, tvLikeTotal, tvQuestion, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the error names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
