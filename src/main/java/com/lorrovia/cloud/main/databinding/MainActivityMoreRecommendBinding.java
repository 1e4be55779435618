/*
 * Binds the main_activity_more_recommend layout to typed fields: a LinearLayout root holding a
 * RecyclerView and a ViewStub. inflate produces the hierarchy and bind resolves both views. If
 * either is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainActivityMoreRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * This is a reference to the stub itself. Once the stub is inflated it leaves the hierarchy, and
   * this field no longer points at a view inside the layout.
   */
  @NonNull
  public final ViewStub stubNone;

  private MainActivityMoreRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull ViewStub stubNone) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.stubNone = stubNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMoreRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMoreRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise the parent is used only for layout
    // params.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_more_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMoreRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // bind has to see the stub before it is inflated, or this lookup fails and bind throws.
      id = ViewIds.stubNone;
      ViewStub stubNone = rootView.findViewById(id);
      if (stubNone == null) {
        break missingId;
      }

      return new MainActivityMoreRecommendBinding((LinearLayout) rootView, rvContent, stubNone);
    }
    // The message uses the full resource name of whichever of the two ids was missing; rvContent
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
