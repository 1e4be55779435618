/*
 * Binds an item layout whose root is a FrameLayout, exposing the root a second time as flNone
 * along with one TextView, tvNoneMsg. bind requires only the tv_none_msg child, since the root
 * itself needs no lookup.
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

public final class MainItemNoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNone;

  @NonNull
  public final TextView tvNoneMsg;

  private MainItemNoneBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNone,
      @NonNull TextView tvNoneMsg) {
    this.rootView = rootView;
    this.flNone = flNone;
    this.tvNoneMsg = tvNoneMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static MainItemNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemNoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // flNone is the root itself, cast rather than looked up, so flNone and getRoot() are the
      // same object. id is assigned only below, and the sole break follows that assignment, so the
      // error path always has an id to report.
      FrameLayout flNone = (FrameLayout) rootView;

      id = ViewIds.tv_none_msg;
      TextView tvNoneMsg = rootView.findViewById(id);
      if (tvNoneMsg == null) {
        break missingId;
      }

      return new MainItemNoneBinding((FrameLayout) rootView, flNone, tvNoneMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message can only name tv_none_msg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
