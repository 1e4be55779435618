/*
 * Binds a LinearLayout root to seven typed children, one of which is itself a binding. inflate
 * loads the layout resource and calls bind. bind resolves ids in order, wraps the divider view in
 * a MainDividerBinding, and stops with a NullPointerException naming the first id that finds no
 * view. Holders use the RecyclerViews, refresh layout and text view directly, and keep the
 * ViewStub for inflating its layout later.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the divider as its own binding rather than a View; its view is reached through
   * div.getRoot().
   */
  @NonNull
  public final MainDividerBinding div;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SwipyRefreshLayout srl;

  /**
   * A ViewStub removes itself from the hierarchy when inflated. After that, this field still
   * points at the detached stub, and a second inflate call on it throws.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView tvNoneMsg;

  private MainFragmentCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull MainDividerBinding div, @NonNull FrameLayout flContent,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvMenu, @NonNull SwipyRefreshLayout srl,
      @NonNull ViewStub stubError, @NonNull TextView tvNoneMsg) {
    this.rootView = rootView;
    this.div = div;
    this.flContent = flContent;
    this.rvContent = rvContent;
    this.rvMenu = rvMenu;
    this.srl = srl;
    this.stubError = stubError;
    this.tvNoneMsg = tvNoneMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind requires.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }
      // Wrapped right after the null check, so MainDividerBinding.bind never receives a null here
      // and its own null check does not fire.
      MainDividerBinding binding_div = MainDividerBinding.bind(div);

      id = ViewIds.flContent;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.rvMenu;
      RecyclerView rvMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = ViewIds.srl;
      SwipyRefreshLayout srl = (SwipyRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = ViewIds.stubError;
      ViewStub stubError = (ViewStub) rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = ViewIds.tvNoneMsg;
      TextView tvNoneMsg = (TextView) rootView.findViewById(id);
      if (tvNoneMsg == null) {
        break missingId;
      }

      return new MainFragmentCourseListBinding((LinearLayout) rootView, binding_div, flContent,
          rvContent, rvMenu, srl, stubError, tvNoneMsg);
    }
    // Example: with div, flContent and rvContent found but rvMenu absent, id is ViewIds.rvMenu and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
