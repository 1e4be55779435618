/*
 * Binds the layout ResourceIdsPrimary.mainActivityAboutDetail, whose root is a LinearLayout, to a
 * holder exposing its single WebView child. Both inflate methods end in bind. bind fails with a
 * NullPointerException naming the id if the WebView is not found under the root.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainActivityAboutDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView web;

  private MainActivityAboutDetailBinding(@NonNull LinearLayout rootView, @NonNull WebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAboutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAboutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.mainActivityAboutDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAboutDetailBinding bind(@NonNull View rootView) {
    // With only one view to find there is no labeled block, because the lookup fails or succeeds
    // at once.
    int id = ViewIds.web;
    WebView web = rootView.findViewById(id);
    if (web == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new MainActivityAboutDetailBinding((LinearLayout) rootView, web);
  }
}
