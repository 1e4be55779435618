/*
 * Binds the main_item_live_communicate layout, a LinearLayout root that also serves as llBg,
 * holding one text view. Both inflate overloads inflate the layout and pass it to bind, which
 * casts the root, searches for tvContent and throws a NullPointerException naming that ID when it
 * is absent.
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

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemLiveCommunicateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets both from the root view.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvContent;

  private MainItemLiveCommunicateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLiveCommunicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLiveCommunicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root itself, which bind casts to LinearLayout; parent supplies
    // layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_live_communicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLiveCommunicateBinding bind(@NonNull View rootView) {
    // Cast before the search, so a root that is not a LinearLayout fails with ClassCastException
    // before tvContent is looked up.
    LinearLayout llBg = (LinearLayout) rootView;

    int id;
    missingId: {
      id = ViewIds.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llBg.
      return new MainItemLiveCommunicateBinding((LinearLayout) rootView, llBg, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
