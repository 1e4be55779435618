/*
 * Binds the winning-record item layout to typed fields: a ConstraintLayout root with a
 * RecyclerView and two TextViews. inflate builds the view from the layout resource and calls bind,
 * which can also be used on a view inflated elsewhere. bind looks up the list, the description and
 * the position in that order. It stops at the first one missing with a NullPointerException naming
 * it, so an instance has all three fields non-null. bind only finds the RecyclerView and does not
 * configure it.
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

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemWinningRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPosition;

  private MainItemWinningRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvDesc, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvDesc = tvDesc;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemWinningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false. Attaching happens through addView below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_winning_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemWinningRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // id changes only after rv_content was found, so a break from here on reports tv_desc or
      // tv_position.
      id = ViewIds.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MainItemWinningRecordBinding((ConstraintLayout) rootView, rvContent, tvDesc,
          tvPosition);
    }
    // Example: a row with rv_content and tv_desc but no tv_position leaves id equal to
    // ViewIds.tv_position. The thrown message is then the fixed prefix plus that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
