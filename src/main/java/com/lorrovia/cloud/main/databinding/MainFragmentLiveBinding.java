/*
 * Binds the live listing layout, whose LinearLayout root also serves as llRoot, to typed
 * references for eleven looked-up views. These include a banner, a label flow layout, a list, a
 * refresh layout and an error stub. The inflate overloads build the tree and pass it to bind. bind
 * resolves views in declaration order and throws a NullPointerException naming the first absent
 * one. Otherwise it returns a holder of final references that never change afterwards.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.module_service.widget.MySwipyRefrshLayout;
import com.dranorix.lib.view.banner.BannerView;
import com.dranorix.lib.view.custom.FlowLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

/**
 * Only bind creates instances, so all fields are non-null. getRoot and llRoot return the same
 * LinearLayout object.
 */
public final class MainFragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MySwipyRefrshLayout srl;

  /**
   * Holds the stub as found at bind time. After inflation a ViewStub detaches itself, so this
   * field never refers to the inflated error view.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvNoneMsg;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvPreview;

  private MainFragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull BannerView banner,
      @NonNull FrameLayout flContent, @NonNull FlowLayout flLabel, @NonNull ImageView ivDown,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvContent,
      @NonNull MySwipyRefrshLayout srl, @NonNull ViewStub stubError, @NonNull TextView tvMine,
      @NonNull TextView tvNoneMsg, @NonNull TextView tvPopular, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.banner = banner;
    this.flContent = flContent;
    this.flLabel = flLabel;
    this.ivDown = ivDown;
    this.llRoot = llRoot;
    this.rvContent = rvContent;
    this.srl = srl;
    this.stubError = stubError;
    this.tvMine = tvMine;
    this.tvNoneMsg = tvNoneMsg;
    this.tvPopular = tvPopular;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment. The caller places getRoot()
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root rather than parent. Params
    // are still generated from parent when it is non-null.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentLive, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups start here and follow declaration order, which decides which id the failure
      // message names. A view with the id but the wrong class throws ClassCastException at the
      // assignment rather than taking the missing-view path.
      id = ViewIds.banner;
      BannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = ViewIds.flLabel;
      FlowLayout flLabel = rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      id = ViewIds.ivDown;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      // llRoot is the root itself, cast without a lookup. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.srl;
      MySwipyRefrshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = ViewIds.stubError;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = ViewIds.tvMine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = ViewIds.tvNoneMsg;
      TextView tvNoneMsg = rootView.findViewById(id);
      if (tvNoneMsg == null) {
        break missingId;
      }

      id = ViewIds.tvPopular;
      TextView tvPopular = rootView.findViewById(id);
      if (tvPopular == null) {
        break missingId;
      }

      id = ViewIds.tvPreview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is passed both as rootView and as
      // llRoot.
      return new MainFragmentLiveBinding((LinearLayout) rootView, banner, flContent, flLabel, ivDown,
          llRoot, rvContent, srl, stubError, tvMine, tvNoneMsg, tvPopular, tvPreview);
    }
    // For example, if every view through stubError is found but tvMine is missing, id holds
    // ViewIds.tvMine and the message ends with its resource name. tvNoneMsg, tvPopular and
    // tvPreview are not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
