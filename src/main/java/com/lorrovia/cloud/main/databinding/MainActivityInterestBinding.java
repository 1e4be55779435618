/*
 * Holds the views of the main_activity_interest layout: a LinearLayout root, a FlowLayout and two
 * TextViews. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * fl_label, tv_second_title and tv_submit in that order and builds an instance only when all three
 * are found; otherwise it throws, naming the first one it could not find.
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

import com.dranorix.lib.view.custom.FlowLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvSubmit;

  private MainActivityInterestBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flLabel,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.flLabel = flLabel;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityInterestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.fl_label;
      // Each cast assumes the layout declares that view type; a view with the right id but another
      // class makes this throw ClassCastException rather than being reported as missing.
      FlowLayout flLabel = (FlowLayout) rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_second_title;
      TextView tvSecondTitle = (TextView) rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new MainActivityInterestBinding((LinearLayout) rootView, flLabel, tvSecondTitle,
          tvSubmit);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id's name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
