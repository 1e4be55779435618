/*
 * Gives typed access to a refreshable list layout with an empty-state stub. `inflate` loads the
 * layout, attaches it if asked, and calls `bind`. `bind` finds the RecyclerView, the
 * SwipyRefreshLayout and the ViewStub in that order, and requires the top view to be a
 * FrameLayout. It throws an exception naming the first id it cannot find.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainViewRefreshListBinding implements ViewBinding {
  @NonNull
   private final FrameLayout rootView;

  @NonNull
   public final RecyclerView rvContent;

  @NonNull
   public final SwipyRefreshLayout srl;

  /**
   * This holds the stub itself. Once a ViewStub is inflated it removes itself from its parent, so
   * this reference no longer sits in the hierarchy.
   */
  @NonNull
   public final ViewStub stubNone;

   private MainViewRefreshListBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView rvContent, @NonNull final SwipyRefreshLayout srl,
      @NonNull final ViewStub stubNone) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srl = srl;
    this.stubNone = stubNone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewRefreshListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewRefreshListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so `root` stays
    // the layout's top view.
    final View root = inflater.inflate(ResourceIdsPrimary.mainViewRefreshList, parent, false);
    if (attachToParent) {
      // `parent` must be non-null when `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewRefreshListBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // `id` is reassigned before each lookup. If `rvContent` and `srl` are found but `stubNone`
      // is not, the break leaves `id` as `ViewIds.stubNone`.
      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.srl;
      SwipyRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = ViewIds.stubNone;
      // `bind` must run before the stub is inflated, because an inflated ViewStub is removed from
      // the hierarchy and this lookup would no longer return it.
      ViewStub stubNone = rootView.findViewById(id);
      if (stubNone == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new MainViewRefreshListBinding((FrameLayout) rootView, rvContent, srl, stubNone);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
