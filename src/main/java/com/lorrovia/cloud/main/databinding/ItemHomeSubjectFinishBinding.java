/*
 * Binds a list-item layout whose ConstraintLayout root doubles as the background field, plus a
 * ShapeImageView, a status ImageView and five TextViews. inflate inflates the layout resource
 * detached, adds it to the parent when asked, and passes it to bind. bind resolves the seven
 * children by id and builds the binding when all exist; otherwise it throws, naming the first
 * missing id.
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

import com.lorrovia.cloud.module_service.widget.ShapeImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class ItemHomeSubjectFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect the one view.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginPrise;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvTime;

  private ItemHomeSubjectFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ShapeImageView ivImage,
      @NonNull ImageView ivStatus, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvOriginPrise, @NonNull TextView tvPrise, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivImage = ivImage;
    this.ivStatus = ivStatus;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOriginPrise = tvOriginPrise;
    this.tvPrise = tvPrise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubjectFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubjectFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below dereferences null, so
    // callers that attach must supply a parent.
    View root = inflater.inflate(ResourceIdsPrimary.item_home_subject_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubjectFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the background layout.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      // Since clBg is taken from the root without an id lookup, iv_image is the first id that can
      // be reported as missing. A root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup.
      id = ViewIds.iv_image;
      ShapeImageView ivImage = (ShapeImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_origin_prise;
      TextView tvOriginPrise = (TextView) rootView.findViewById(id);
      if (tvOriginPrise == null) {
        break missingId;
      }

      id = ViewIds.tv_prise;
      TextView tvPrise = (TextView) rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same reference, which
      // is why clBg and getRoot agree.
      return new ItemHomeSubjectFinishBinding((ConstraintLayout) rootView, clBg, ivImage, ivStatus,
          tvInfo, tvName, tvOriginPrise, tvPrise, tvTime);
    }
    // getResourceName yields the package:type/entry form of the id, and concat appends it to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
