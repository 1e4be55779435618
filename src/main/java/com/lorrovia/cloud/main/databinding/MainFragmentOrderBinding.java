/*
 * Binds the main_fragment_order layout, whose root is a SwipyRefreshLayout holding one
 * RecyclerView. inflate creates the tree and calls bind. bind needs only the rv_content lookup,
 * and exposes the root a second time as srl.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentOrderBinding implements ViewBinding {
  @NonNull
  private final SwipyRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipyRefreshLayout srl;

  private MainFragmentOrderBinding(@NonNull SwipyRefreshLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SwipyRefreshLayout srl) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SwipyRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Never attaches through the inflater, so root is the refresh layout itself, and a given
    // parent only contributes layout params.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_order, parent, false);
    // Requires a non-null parent when true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentOrderBinding bind(@NonNull View rootView) {
    // With only one lookup, the missing view is reported directly, without leaving a labeled
    // block.
    int id = ViewIds.rv_content;
    RecyclerView rvContent = rootView.findViewById(id);
    if (rvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // srl is the root cast, not a lookup, so srl and getRoot refer to the same object. A root of
    // any other type throws ClassCastException.
    SwipyRefreshLayout srl = (SwipyRefreshLayout) rootView;

    return new MainFragmentOrderBinding((SwipyRefreshLayout) rootView, rvContent, srl);
  }
}
