/*
 * Binds a layout whose root is itself a RecyclerView. bind needs no ID lookups, so it has no
 * missing-view path, and inflate simply wraps the inflated root.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;

public final class MainGiftViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvGif;

  private MainGiftViewpagerItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvGif) {
    this.rootView = rootView;
    this.rvGif = rvGif;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGiftViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGiftViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.main_gift_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGiftViewpagerItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would build a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvGif and the root are the same object. A root that is not a RecyclerView fails here with a
    // ClassCastException.
    RecyclerView rvGif = (RecyclerView) rootView;

    return new MainGiftViewpagerItemBinding((RecyclerView) rootView, rvGif);
  }
}
