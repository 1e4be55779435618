/*
 * Gives typed access to the views of layout ResourceIdsPrimary.mainActivityAbout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * seven children by id in a fixed order. It either returns a holder with all of them or throws a
 * NullPointerException naming the first id it could not find.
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

public final class MainActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivIcon;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvServiceProtocol;

  @NonNull
  public final TextView tvVersion;

  private MainActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView ivIcon,
      @NonNull TextView tvAbout, @NonNull TextView tvContact, @NonNull TextView tvPrivacy,
      @NonNull TextView tvProtocol, @NonNull TextView tvServiceProtocol,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAbout = tvAbout;
    this.tvContact = tvContact;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvServiceProtocol = tvServiceProtocol;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than parent. The parent still
    // shapes the root's layout params, and the manual addView below requires it to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.mainActivityAbout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // findViewById checks the root and all its descendants, so these views may sit at any depth
      // below it.
      id = ViewIds.ivIcon;
      TextView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This step is reached only when ivIcon was found. A miss at any step leaves id set to that
      // step's id, which the code after the block turns into a resource name.
      id = ViewIds.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = ViewIds.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = ViewIds.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = ViewIds.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = ViewIds.tvServiceProtocol;
      TextView tvServiceProtocol = rootView.findViewById(id);
      if (tvServiceProtocol == null) {
        break missingId;
      }

      id = ViewIds.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new MainActivityAboutBinding((LinearLayout) rootView, ivIcon, tvAbout, tvContact,
          tvPrivacy, tvProtocol, tvServiceProtocol, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
