/*
 * Binds the send-gift dialog layout, exposing a TabLayout, a send text view and a ViewPager2 under
 * a LinearLayout root. The inflate overloads pass the root to bind, which looks up tabTitle,
 * tvSend and vpGift in that order. bind throws a NullPointerException naming the first id not
 * found. The binding only stores the found views; linking the tabs to the pager is not done here.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainDialogSendGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager2 vpGift;

  private MainDialogSendGiftBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabTitle,
      @NonNull TextView tvSend, @NonNull ViewPager2 vpGift) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.tvSend = tvSend;
    this.vpGift = vpGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built for the parent, but attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.mainDialogSendGift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogSendGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break exits with id on the lookup that failed; for example, with vpGift absent but the
    // tab and send views present, the message names vpGift.
    missingId: {
      id = ViewIds.tabTitle;
      TabLayout tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = ViewIds.vpGift;
      ViewPager2 vpGift = rootView.findViewById(id);
      if (vpGift == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new MainDialogSendGiftBinding((LinearLayout) rootView, tabTitle, tvSend, vpGift);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
