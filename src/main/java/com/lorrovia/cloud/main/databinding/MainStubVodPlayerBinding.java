/*
 * Gives typed access to a layout whose top view is itself the VideoPlayerView, so no child lookup
 * is done. `inflate` loads the layout, attaches it if asked, and hands it to `bind`. `bind` casts
 * the root and stores that one view as both the root and `vodPlayer`.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib_media.vod.VideoPlayerView;

import app.resource.ResourceIdsPrimary;

public final class MainStubVodPlayerBinding implements ViewBinding {
  @NonNull
   private final VideoPlayerView rootView;

  @NonNull
   public final VideoPlayerView vodPlayer;

   private MainStubVodPlayerBinding(@NonNull final VideoPlayerView rootView,
      @NonNull final VideoPlayerView vodPlayer) {
    this.rootView = rootView;
    this.vodPlayer = vodPlayer;
  }

  @Override
  @NonNull
  public VideoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainStubVodPlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainStubVodPlayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(ResourceIdsPrimary.mainStubVodPlayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainStubVodPlayerBinding bind(@NonNull final View rootView) {
    // Casting null does not throw, so without this check a null root would be stored silently
    // instead of failing here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is any other type.
    final VideoPlayerView vodPlayer = (VideoPlayerView) rootView;

    return new MainStubVodPlayerBinding((VideoPlayerView) rootView, vodPlayer);
  }
}
