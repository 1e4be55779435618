/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView, a SwipyRefreshLayout, a ViewStub and
 * two TextViews. inflate builds the tree from the layout resource and hands it to bind. bind
 * resolves each child by ID in a fixed order, then either returns a binding with all five views
 * set or throws, naming the first ID it could not find.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainFragmentOrgCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * This field is the SwipyRefreshLayout library class, not androidx SwipeRefreshLayout. The
   * lookup assigns to this type, so the layout must declare that class or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SwipyRefreshLayout srl;

  /**
   * A ViewStub removes itself from the hierarchy when it is inflated, so after that this field
   * still points at the detached stub.
   */
  @NonNull
  public final ViewStub stubNone;

  @NonNull
  public final TextView tvFamous;

  @NonNull
  public final TextView tvNewest;

  private MainFragmentOrgCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourse, @NonNull SwipyRefreshLayout srl, @NonNull ViewStub stubNone,
      @NonNull TextView tvFamous, @NonNull TextView tvNewest) {
    this.rootView = rootView;
    this.rvCourse = rvCourse;
    this.srl = srl;
    this.stubNone = stubNone;
    this.tvFamous = tvFamous;
    this.tvNewest = tvNewest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentOrgCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-specific layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentOrgCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_org_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentOrgCourseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id holds
    // that view's ID for the error below. For example, if rv_course resolves but srl does not, the
    // exception names srl and the three later IDs are never searched.
    missingId: {
      id = ViewIds.rv_course;
      RecyclerView rvCourse = rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = ViewIds.srl;
      SwipyRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = ViewIds.stub_none;
      ViewStub stubNone = rootView.findViewById(id);
      if (stubNone == null) {
        break missingId;
      }

      id = ViewIds.tv_famous;
      TextView tvFamous = rootView.findViewById(id);
      if (tvFamous == null) {
        break missingId;
      }

      id = ViewIds.tv_newest;
      TextView tvNewest = rootView.findViewById(id);
      if (tvNewest == null) {
        break missingId;
      }

      return new MainFragmentOrgCourseBinding((LinearLayout) rootView, rvCourse, srl, stubNone,
          tvFamous, tvNewest);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
