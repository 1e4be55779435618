/*
 * Binds a layout with a LinearLayout root and one required child, a NestedScrollWebView found by
 * id. inflate builds the tree and defers to bind, which returns the binding or throws if the web
 * view is absent.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.main.widget.NestedScrollWebView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class FragmentSubjectIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollWebView web;

  private FragmentSubjectIntroBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollWebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.fragment_subject_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectIntroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives even this single lookup the shared failure path. A missing web view
    // breaks out with id still holding its value for the error message.
    missingId: {
      id = ViewIds.web;
      NestedScrollWebView web = (NestedScrollWebView) rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new FragmentSubjectIntroBinding((LinearLayout) rootView, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
