/*
 * Holds typed references to the eight child views of one layout whose root is a LinearLayout, so
 * callers read fields instead of repeating lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind resolves every required ID in a fixed order and creates the instance
 * only when all of them are found. getRoot hands back that same root for the caller to show, for
 * example as a fragment's content view, before it uses the fields.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.main.module.live.common.LiveFullScreenGiftContainer;
import com.lorrovia.cloud.main.module.live.common.LiveGiftContainer;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentLiveConmmunicate2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final LiveGiftContainer flGift;

  @NonNull
  public final LiveFullScreenGiftContainer ivFullScreen;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivInvited;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNoneMsg;

  private MainFragmentLiveConmmunicate2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView etContent, @NonNull LiveGiftContainer flGift,
      @NonNull LiveFullScreenGiftContainer ivFullScreen, @NonNull ImageView ivGift,
      @NonNull ImageView ivInvited, @NonNull ImageView ivLottery, @NonNull RecyclerView rvContent,
      @NonNull TextView tvNoneMsg) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flGift = flGift;
    this.ivFullScreen = ivFullScreen;
    this.ivGift = ivGift;
    this.ivInvited = ivInvited;
    this.ivLottery = ivLottery;
    this.rvContent = rvContent;
    this.tvNoneMsg = tvNoneMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveConmmunicate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes yield no layout params and the
    // returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveConmmunicate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params for the root, while false
    // keeps it detached; it is added below only when attachToParent asks for it.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentLiveConmmunicate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveConmmunicate2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id holding the first missing view's ID and skips every lookup after it.
    missingId: {
      id = ViewIds.etContent;
      // findViewById searches the root's whole subtree, root included, and its generic result is
      // cast on assignment, so a view of another class under this ID throws ClassCastException.
      TextView etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = ViewIds.flGift;
      LiveGiftContainer flGift = rootView.findViewById(id);
      if (flGift == null) {
        break missingId;
      }

      id = ViewIds.ivFullScreen;
      LiveFullScreenGiftContainer ivFullScreen = rootView.findViewById(id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = ViewIds.ivGift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = ViewIds.ivInvited;
      ImageView ivInvited = rootView.findViewById(id);
      if (ivInvited == null) {
        break missingId;
      }

      id = ViewIds.ivLottery;
      ImageView ivLottery = rootView.findViewById(id);
      if (ivLottery == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tvNoneMsg;
      TextView tvNoneMsg = rootView.findViewById(id);
      if (tvNoneMsg == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a view of another type fails here even when
      // all eight children exist.
      return new MainFragmentLiveConmmunicate2Binding((LinearLayout) rootView, etContent, flGift,
          ivFullScreen, ivGift, ivInvited, ivLottery, rvContent, tvNoneMsg);
    }
    // Maps the numeric ID to its package:type/entry name for the message; for example, if only
    // flGift is absent, the walk stops after etContent and names flGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
