/*
 * Binds a ConstraintLayout-rooted layout with an avatar image, an SVGA animation view and two
 * TextViews, and exposes each as a public final field. Both inflate overloads route to bind, which
 * looks up the four children in a fixed order and only then builds an instance. Because the
 * constructor is private, a returned binding never holds a null field.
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

import com.dranorix.lib.view.custom.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainItemLiveGiftAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvUserName;

  private MainItemLiveGiftAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull SVGAImageView svga, @NonNull TextView tvSend,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.svga = svga;
    this.tvSend = tvSend;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLiveGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLiveGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.mainItemLiveGiftAnim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLiveGiftAnimBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run avatar, svga, tvSend, tvUserName, and the first missing one stops the chain.
      // So with svga and tvUserName both absent, only svga is named.
      id = ViewIds.ivAvatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.svga;
      // findViewById searches the root and its descendants and the result is cast to the declared
      // type. A view with this id but another class fails with ClassCastException, not with the
      // missing-id error.
      SVGAImageView svga = rootView.findViewById(id);
      if (svga == null) {
        break missingId;
      }

      id = ViewIds.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = ViewIds.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces here
      // rather than as a missing-id error.
      return new MainItemLiveGiftAnimBinding((ConstraintLayout) rootView, ivAvatar, svga, tvSend,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
