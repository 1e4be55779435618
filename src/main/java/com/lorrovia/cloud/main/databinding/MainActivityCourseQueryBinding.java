/*
 * Binds the course query layout under a LinearLayout root: a search EditText, cancel and clear
 * texts, a history section with its own text, and a FlowLayout of labels. inflate creates the tree
 * and calls bind. bind looks up each child by id in declaration order and returns a binding only
 * when all six are present; otherwise it throws with the name of the first id it could not find.
 * The instance does not change after construction.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.FlowLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityCourseQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final EditText etQuery;

  /**
   * bind only locates this FlowLayout and casts it; nothing in this binding adds labels to it.
   */
  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private, and bind is its only caller. Three parameters are TextViews, so only argument order
   * keeps tvCancel, tvClear and tvHistory apart.
   */
  private MainActivityCourseQueryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull EditText etQuery, @NonNull FlowLayout flLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.etQuery = etQuery;
    this.flLabel = flLabel;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCourseQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCourseQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take LayoutParams suited to
    // that parent; addView then adds it only if requested.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_course_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCourseQueryBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = ViewIds.clHistory;
      // A view of any type other than ConstraintLayout under this id fails the cast with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout clHistory = (ConstraintLayout) rootView.findViewById(id);
      if (clHistory == null) {
        break missingId;
      }

      id = ViewIds.etQuery;
      EditText etQuery = (EditText) rootView.findViewById(id);
      if (etQuery == null) {
        break missingId;
      }

      id = ViewIds.flLabel;
      FlowLayout flLabel = (FlowLayout) rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvClear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = ViewIds.tvHistory;
      TextView tvHistory = (TextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      return new MainActivityCourseQueryBinding((LinearLayout) rootView, clHistory, etQuery,
          flLabel, tvCancel, tvClear, tvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
