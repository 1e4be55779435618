/*
 * Binds a menu item layout whose LinearLayout root holds a single TextView, tvMenu. The inflate
 * methods create the tree and call bind, which finds tvMenu by id. If it is absent, bind throws
 * with the id's resource name; otherwise it returns the wrapper.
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

public final class MainItemCourseQueryResultMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenu;

  private MainItemCourseQueryResultMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCourseQueryResultMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCourseQueryResultMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the item itself and not the
    // parent.
    View root = inflater.inflate(ResourceIdsPrimary.mainItemCourseQueryResultMenu, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCourseQueryResultMenuBinding bind(@NonNull View rootView) {
    int id;
    // With one child, a break here can only mean tvMenu is absent, so id always names tvMenu on
    // the error path.
    missingId: {
      id = ViewIds.tvMenu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MainItemCourseQueryResultMenuBinding((LinearLayout) rootView, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
