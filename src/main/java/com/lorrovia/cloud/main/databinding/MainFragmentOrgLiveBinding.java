/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView, a SwipyRefreshLayout, a ViewStub and
 * two TextViews, and exposes each as a final field. Both inflate overloads produce the tree and
 * route it through bind. bind checks the five children in declaration order and throws on the
 * first one missing, so a returned binding never has a null field.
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

public final class MainFragmentOrgLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipyRefreshLayout srl;

  /**
   * The stub is captured before any inflation. Once ViewStub.inflate runs, the stub leaves the
   * hierarchy, and this reference no longer points at a view that is on screen.
   */
  @NonNull
  public final ViewStub stubNone;

  @NonNull
  public final TextView tvFamous;

  @NonNull
  public final TextView tvPreview;

  private MainFragmentOrgLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SwipyRefreshLayout srl, @NonNull ViewStub stubNone,
      @NonNull TextView tvFamous, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srl = srl;
    this.stubNone = stubNone;
    this.tvFamous = tvFamous;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentOrgLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentOrgLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false here even when attachToParent is true. This keeps the inflater
    // returning the layout root rather than the parent, which bind requires.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_org_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentOrgLiveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    // Each lookup sets id first, so a null result leaves id naming the view that failed. For
    // example, if tv_famous is found but tv_preview is not, the thrown message carries
    // tv_preview's name.
    missingId: {
      id = ViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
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

      id = ViewIds.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      return new MainFragmentOrgLiveBinding((LinearLayout) rootView, rvContent, srl, stubNone,
          tvFamous, tvPreview);
    }
    // getResourceName converts the numeric ID to its qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
