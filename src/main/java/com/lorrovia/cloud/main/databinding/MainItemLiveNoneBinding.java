/*
 * Binds a FrameLayout-rooted layout that holds a single TextView, tvNoneMsg. inflate builds the
 * tree and passes it to bind. bind looks up that child, throws if it is absent, and otherwise
 * returns a binding holding the root and the child.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemLiveNoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNoneMsg;

  private MainItemLiveNoneBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNoneMsg) {
    this.rootView = rootView;
    this.tvNoneMsg = tvNoneMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLiveNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLiveNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout parameters here. The root is added below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemLiveNone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLiveNoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.tvNoneMsg;
      TextView tvNoneMsg = rootView.findViewById(id);
      if (tvNoneMsg == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a layout lacking tvNoneMsg reports the missing id
      // even if its root is not a FrameLayout.
      return new MainItemLiveNoneBinding((FrameLayout) rootView, tvNoneMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
