/*
 * Binds the banner layout, whose FrameLayout root holds a BannerRecyclerView and an IndicateView.
 * inflate loads the layout and delegates to bind, which resolves both children in turn and returns
 * a holder exposing them as final fields. The root is cast to FrameLayout, so bind must receive
 * the root of that layout.
 */
package com.dranorix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.banner.BannerRecyclerView;
import com.dranorix.lib.view.banner.IndicateView;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class CommonViewBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerRecyclerView bannerRecyclerView;

  @NonNull
  public final IndicateView indication;

  private CommonViewBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerRecyclerView bannerRecyclerView, @NonNull IndicateView indication) {
    this.rootView = rootView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.indication = indication;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the next step attaches it only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.base_ui_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if the banner list is found but the indicator is
    // not, the exception names the indicator's ID rather than the list's.
    missingId: {
      id = ViewIds.bannerRecyclerView;
      BannerRecyclerView bannerRecyclerView = rootView.findViewById(id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.indicateView;
      IndicateView indication = rootView.findViewById(id);
      if (indication == null) {
        break missingId;
      }

      return new CommonViewBannerBinding((FrameLayout) rootView, bannerRecyclerView, indication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
