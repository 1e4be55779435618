/*
 * Binds the photo-viewer layout by loading its resource, optionally attaching it to a parent, then
 * handing the root to bind. bind looks up the single required pager child and wraps the root and
 * pager in a holder with final fields. Both inflate paths end in bind, so a layout without the
 * pager fails there with a NullPointerException that names the missing ID.
 */
package com.dranorix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.ImageViewPager;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class CommonActivityPhotoviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewPager ViewPager;

  private CommonActivityPhotoviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewPager ViewPager) {
    this.rootView = rootView;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the root is attached by hand just below; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(ResourceIdsPrimary.base_photo_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityPhotoviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break when a lookup returns null, and id still holds the ID
    // that failed, so the message names that view's resource.
    missingId: {
      id = ViewIds.viewPager;
      ImageViewPager ViewPager = rootView.findViewById(id);
      if (ViewPager == null) {
        break missingId;
      }

      return new CommonActivityPhotoviewBinding((LinearLayout) rootView, ViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
