/*
 * Wraps one inflated item layout with a ConstraintLayout root and exposes its four child views as
 * final fields, so callers can read them without repeated lookups. Both inflate methods build the
 * view tree and pass it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * resolves each child by id in a fixed order and either returns a complete instance or throws, so
 * a returned binding never holds a null child.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  private MainItemCourseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull ImageView ivIcon, @NonNull TextView tvStatus, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.div = div;
    this.ivIcon = ivIcon;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets a non-null parent supply layout
    // params, and the call returns the item root rather than the parent. Attachment, when
    // requested, happens explicitly on the next lines.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemCourseDetail, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must also pass a non-null parent, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first child that
    // was not found. For example, if div exists but ivIcon does not, the message names ivIcon's
    // resource.
    missingId: {
      id = ViewIds.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvText;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new MainItemCourseDetailBinding((ConstraintLayout) rootView, div, ivIcon, tvStatus,
          tvText);
    }
    // Turns the numeric id into its resource name so the exception message can be read without
    // decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
