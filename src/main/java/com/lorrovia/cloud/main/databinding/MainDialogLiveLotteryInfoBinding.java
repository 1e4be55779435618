/*
 * Wraps the lottery-info dialog layout so callers get typed, non-null references to its ten views
 * instead of calling findViewById themselves. Both inflate overloads end in bind, which looks up
 * each view under the root in field order. If any view is absent, bind throws a
 * NullPointerException naming the first missing id; otherwise it passes every view to the private
 * constructor. The instance holds only final references set once, so it reflects the view tree as
 * it was when bind ran.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainDialogLiveLotteryInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private MainDialogLiveLotteryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView ivCancel, @NonNull ImageView ivTop, @NonNull RecyclerView rv,
      @NonNull Space spaceBottom, @NonNull Space spaceTop, @NonNull ScrollView svContent,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivCancel = ivCancel;
    this.ivTop = ivTop;
    this.rv = rv;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogLiveLotteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogLiveLotteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but always passing false lets the inflater build layout params suited to
    // the parent, while attaching is left to the explicit addView below. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(ResourceIdsPrimary.mainDialogLiveLotteryInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogLiveLotteryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and drops to the error path below, with id still holding the
    // lookup that failed. Lookups run in field order, so if both ivTop and rv were absent, the
    // message would name ivTop.
    missingId: {
      id = ViewIds.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = ViewIds.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = ViewIds.spaceBottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = ViewIds.spaceTop;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = ViewIds.svContent;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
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

      id = ViewIds.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new MainDialogLiveLotteryInfoBinding((ConstraintLayout) rootView, bg, ivCancel, ivTop,
          rv, spaceBottom, spaceTop, svContent, tvContent, tvName, tvStatus);
    }
    // Turns the numeric id into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
