/*
 * Wraps layout ResourceIdsPrimary.mainActivityCompleteWeb, whose root view is itself a WebView.
 * bind makes no id lookup. It casts the root and stores that one object as both rootView and web,
 * so getRoot() and web always return the same view.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;

public final class MainActivityCompleteWebBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView web;

  private MainActivityCompleteWebBinding(@NonNull WebView rootView, @NonNull WebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCompleteWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCompleteWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.mainActivityCompleteWeb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCompleteWebBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds. Without it, a null root would give a
    // holder with both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView throws ClassCastException here.
    WebView web = (WebView) rootView;

    return new MainActivityCompleteWebBinding((WebView) rootView, web);
  }
}
