/*
 * Binds a loading-failure layout whose root FrameLayout is also exposed as flLoadError, alongside
 * a retry text view. The inflate overloads inflate the layout and delegate to bind, which performs
 * the one child lookup and wraps the result.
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

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainLoadingFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoadError;

  @NonNull
  public final TextView tvRetry;

  private MainLoadingFailedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoadError, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.flLoadError = flLoadError;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLoadingFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flLoadError is the root itself rather than a looked-up child, so it has no ID check and
      // cannot trigger the missing-view branch. If the root is not a FrameLayout, the cast throws
      // ClassCastException.
      FrameLayout flLoadError = (FrameLayout) rootView;

      id = ViewIds.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      return new MainLoadingFailedBinding((FrameLayout) rootView, flLoadError, tvRetry);
    }
    // Only tv_retry ever sets id, so this message can only name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainLoadingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLoadingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.main_loading_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
