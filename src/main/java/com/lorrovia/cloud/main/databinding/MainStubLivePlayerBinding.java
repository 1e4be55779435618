/*
 * Gives typed access to the live-player layout. `inflate` loads the layout resource, attaches it
 * to the parent if asked, and passes its top view to `bind`. `bind` finds the danmaku overlay and
 * the live player by id and builds the holder. The top view must be a FrameLayout and is stored
 * twice, as the root and as `flLivePlayer`. If a child is missing, `bind` throws an exception that
 * names that id's resource.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import master.flame.danmaku.ui.widget.DanmakuView;
import com.dranorix.lib_media.live.LiveVideoPlayerView;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainStubLivePlayerBinding implements ViewBinding {
  @NonNull
   private final FrameLayout rootView;

  @NonNull
   public final DanmakuView danmaku;

  @NonNull
   public final FrameLayout flLivePlayer;

  @NonNull
   public final LiveVideoPlayerView livePlayer;

   private MainStubLivePlayerBinding(@NonNull final FrameLayout rootView, @NonNull final DanmakuView danmaku,
      @NonNull final FrameLayout flLivePlayer, @NonNull final LiveVideoPlayerView livePlayer) {
    this.rootView = rootView;
    this.danmaku = danmaku;
    this.flLivePlayer = flLivePlayer;
    this.livePlayer = livePlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainStubLivePlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainStubLivePlayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching happens separately, so
    // `root` is always the layout's own top view and never the parent.
    final View root = inflater.inflate(ResourceIdsPrimary.mainStubLivePlayer, parent, false);
    if (attachToParent) {
      // When `attachToParent` is true, `parent` must not be null, even though it is marked
      // nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainStubLivePlayerBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.danmaku;
      DanmakuView danmaku = rootView.findViewById(id);
      if (danmaku == null) {
        break missingId;
      }

      // The lookups run in order, and `id` is overwritten before each one. If the danmaku view
      // exists but the live player does not, the break leaves `id` as `ViewIds.livePlayer`.
      id = ViewIds.livePlayer;
      LiveVideoPlayerView livePlayer = rootView.findViewById(id);
      if (livePlayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new MainStubLivePlayerBinding((FrameLayout) rootView, danmaku,
        (FrameLayout) rootView, livePlayer);
    }
    // `getResourceName` turns the numeric id into a readable resource name for the error message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
