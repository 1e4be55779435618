/*
 * Holds the views of the main_activity_list layout: a LinearLayout root containing a RecyclerView
 * and a TextView. bind finds rv_content and then tv_submit under a given root and wraps them
 * together with the root. The inflate overloads inflate main_activity_list and delegate to bind,
 * so both paths run the same checks.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSubmit;

  private MainActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached here; parent only informs the layout params, and attachToParent
    // separately decides whether the root is added.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rv_content;
      // findViewById searches the root and its descendants, so the views may sit at any depth
      // inside the layout.
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new MainActivityListBinding((LinearLayout) rootView, rvContent, tvSubmit);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
