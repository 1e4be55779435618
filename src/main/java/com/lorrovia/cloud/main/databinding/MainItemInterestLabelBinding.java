/*
 * Binds the main_item_interest_label layout, a FrameLayout root with a single text view, tvLabel.
 * The inflate overloads inflate the layout and call bind, which searches for tvLabel and throws a
 * NullPointerException naming its ID when it is absent.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemInterestLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private MainItemInterestLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the root FrameLayout is returned instead of the parent, which still supplies
    // layout parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_interest_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemInterestLabelBinding bind(@NonNull View rootView) {
    int id;
    // With one child the label only routes a failed search to the throw below, where id names
    // tvLabel.
    missingId: {
      id = ViewIds.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast is reached only after tvLabel is found; a root that is not a FrameLayout fails
      // here with ClassCastException.
      return new MainItemInterestLabelBinding((FrameLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
