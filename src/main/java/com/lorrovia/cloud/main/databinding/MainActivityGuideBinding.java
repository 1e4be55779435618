/*
 * Binds the guide layout, whose root is a FrameLayout rather than a LinearLayout, exposing a next
 * Button, an indicator LinearLayout and a ViewPager. inflate builds the tree and passes it to
 * bind. bind finds btnNext, llIndication and vpGuide in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llIndication;

  @NonNull
  public final ViewPager vpGuide;

  private MainActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout llIndication, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llIndication = llIndication;
    this.vpGuide = vpGuide;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = ViewIds.btnNext;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // llIndication is only located here; nothing in this binding fills it with indicator views.
      id = ViewIds.llIndication;
      LinearLayout llIndication = (LinearLayout) rootView.findViewById(id);
      if (llIndication == null) {
        break missingId;
      }

      id = ViewIds.vpGuide;
      ViewPager vpGuide = (ViewPager) rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      // Because of the FrameLayout cast, a root of any other type, such as a LinearLayout, throws
      // ClassCastException here.
      return new MainActivityGuideBinding((FrameLayout) rootView, btnNext, llIndication, vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
