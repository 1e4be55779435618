/*
 * Binds a layout with a ConstraintLayout root to typed references for eight views, including two
 * Space views and a plain View. The inflate overloads hand the new tree to bind. bind looks each
 * view up by id in declaration order and throws a NullPointerException naming the first one
 * absent. Otherwise it returns an immutable holder. Unlike some sibling bindings, no field here
 * aliases the root, so the root is reachable only through getRoot.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

/**
 * Only bind calls the private constructor, so every public field is non-null in any instance a
 * caller sees.
 */
public final class MainFragmentLiveAwardWonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivTop;

  /**
   * Space views are bound like any other required view, so removing one from the layout makes bind
   * throw just as for a visible widget.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private MainFragmentLiveAwardWonBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView ivCancel, @NonNull ImageView ivTop, @NonNull Space spaceBottom,
      @NonNull Space spaceTop, @NonNull TextView tvName, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivCancel = ivCancel;
    this.ivTop = ivTop;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveAwardWonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is not attached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveAwardWonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the layout root. Attachment follows
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentLiveAwardWon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveAwardWonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The lookup order starts here and fixes which id is reported when several are missing. A
      // typed lookup that finds the id on a view of another class throws ClassCastException
      // instead of reaching the missing-view path.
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

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new MainFragmentLiveAwardWonBinding((ConstraintLayout) rootView, bg, ivCancel, ivTop,
          spaceBottom, spaceTop, tvName, tvSubmit, tvTitle);
    }
    // With bg, ivCancel and ivTop present but spaceBottom absent, id holds ViewIds.spaceBottom and
    // the message names that resource. spaceTop and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
