/*
 * Binds a LinearLayout-rooted row holding one ImageView and two TextViews. inflate builds the row
 * from its layout resource and passes it to bind. bind looks up iv_right, tv_data and tv_text in
 * that order, and only returns when all three are present.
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
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainItemAddressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvText;

  private MainItemAddressInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull TextView tvData, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvData = tvData;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params. When the row is placed in a list, the
    // parent-taking overload gives sizes measured against that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take its layout params from the
    // parent while staying detached until the addView call.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemAddressInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    // id always holds the ID being searched, so breaking out reports the exact view that was
    // missing. For example, if iv_right and tv_data resolve but tv_text does not, the exception
    // names tv_text.
    missingId: {
      id = ViewIds.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = ViewIds.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = ViewIds.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws a
      // ClassCastException rather than the missing-ID exception.
      return new MainItemAddressInfoBinding((LinearLayout) rootView, ivRight, tvData, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
