/*
 * Binds a layout whose LinearLayout root contains a TabLayout and a ViewPager2, so callers can
 * wire tabs and pages without looking them up again. inflate builds the tree, and bind checks the
 * two IDs in order, returning the binding or throwing with the missing resource name.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentLiveGiftParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final ViewPager2 vp;

  private MainFragmentLiveGiftParentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveGiftParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveGiftParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentLiveGiftParent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveGiftParentBinding bind(@NonNull View rootView) {
    int id;
    // tabTitle is looked up before vp, so when both are absent the exception reports tabTitle.
    missingId: {
      id = ViewIds.tabTitle;
      TabLayout tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = ViewIds.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails with ClassCastException for any other root
      // type.
      return new MainFragmentLiveGiftParentBinding((LinearLayout) rootView, tabTitle, vp);
    }
    // The resource name comes from the root's Resources, so the message shows the entry name of
    // the missing ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
