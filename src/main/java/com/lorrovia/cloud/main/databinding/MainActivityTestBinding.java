/*
 * Inflates the test layout, whose FrameLayout root holds one VideoPlayerView, and exposes that
 * player through the vp field. inflate delegates to bind, which returns the binding only when the
 * player is found and otherwise throws with the id's resource name.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib_media.vod.VideoPlayerView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayerView vp;

  private MainActivityTestBinding(@NonNull FrameLayout rootView, @NonNull VideoPlayerView vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityTestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.vp;
      VideoPlayerView vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new MainActivityTestBinding((FrameLayout) rootView, vp);
    }
    // Reached only through the break; getResourceName turns the int id into its
    // "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
