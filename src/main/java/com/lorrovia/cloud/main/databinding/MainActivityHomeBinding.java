/*
 * Holds references to the views of the main_activity_home layout: its LinearLayout root, a
 * BottomNavigationView and a ViewPager. Both inflate overloads end in bind, which looks each view
 * up by id and throws if one is absent. A returned instance therefore never has a null field, and
 * getRoot returns the same root that bind received.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomView;

  @NonNull
  public final ViewPager vpMain;

  private MainActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomView, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects;
    // parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_home, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out leaves id at the first
    // missing view; for example, if bottom_view is found but vp_main is absent, the message names
    // vp_main.
    missingId: {
      id = ViewIds.bottom_view;
      BottomNavigationView bottomView = (BottomNavigationView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = ViewIds.vp_main;
      ViewPager vpMain = (ViewPager) rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MainActivityHomeBinding((LinearLayout) rootView, bottomView, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
