/*
 * Binds a label popup layout with a FlowLayout and a top image view under a LinearLayout root,
 * which is also exposed as llRoot. Inflation flows through the inflate overloads into bind. bind
 * looks up the two children, reuses the root for llRoot and builds the binding.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.FlowLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainPopLiveLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flPopLabel;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRoot;

  private MainPopLiveLabelBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flPopLabel, @NonNull ImageView ivTop, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.flPopLabel = flPopLabel;
    this.ivTop = ivTop;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopLiveLabelBinding bind(@NonNull View rootView) {
    int id;
    // fl_pop_label is searched before iv_top, and id is updated before each search, so a break
    // reports whichever of the two was first not found.
    missingId: {
      id = ViewIds.fl_pop_label;
      FlowLayout flPopLabel = rootView.findViewById(id);
      if (flPopLabel == null) {
        break missingId;
      }

      id = ViewIds.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // llRoot is the root view cast again rather than looked up, so it cannot cause the
      // missing-view branch. It and the constructor's first argument refer to the same object.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new MainPopLiveLabelBinding((LinearLayout) rootView, flPopLabel, ivTop, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainPopLiveLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopLiveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added through addView, so parent must be non-null;
    // otherwise parent only shapes layout params.
    View root = inflater.inflate(ResourceIdsPrimary.main_pop_live_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
