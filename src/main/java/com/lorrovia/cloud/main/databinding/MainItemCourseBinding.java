/*
 * Binds a ConstraintLayout-rooted item holding an AutoSizeImageView and two TextViews. inflate
 * builds the item from its layout resource and routes it through bind. bind resolves iv_icon,
 * tv_prise and tv_title in order, and throws on the first one not found, so a returned binding has
 * all three set.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.module_service.widget.AutoSizeImageView;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the module's AutoSizeImageView rather than a plain ImageView, so the layout must
   * use that class for bind's typed lookup to succeed.
   */
  @NonNull
  public final AutoSizeImageView ivIcon;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvTitle;

  private MainItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoSizeImageView ivIcon, @NonNull TextView tvPrise, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPrise = tvPrise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is handled by addView below, so the root
    // itself, not the parent, reaches bind.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCourseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    // id is set before every lookup, so on a null result it identifies the failing view. For
    // example, if iv_icon resolves but tv_prise does not, the message names tv_prise and tv_title
    // is skipped.
    missingId: {
      id = ViewIds.iv_icon;
      AutoSizeImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_prise;
      TextView tvPrise = rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other type throws a ClassCastException
      // here.
      return new MainItemCourseBinding((ConstraintLayout) rootView, ivIcon, tvPrise, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
