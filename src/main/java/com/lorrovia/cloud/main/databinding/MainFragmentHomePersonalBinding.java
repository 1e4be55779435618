/*
 * Binds the personal section layout, whose root LinearLayout also serves as llPersonal, to typed
 * view references. Both inflate overloads create the tree and pass it to bind. bind looks up
 * llInterest and then tvChangeInterest, throws a NullPointerException naming the first one absent,
 * and otherwise returns a holder of non-null final references.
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

public final class MainFragmentHomePersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInterest;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final TextView tvChangeInterest;

  private MainFragmentHomePersonalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInterest, @NonNull LinearLayout llPersonal,
      @NonNull TextView tvChangeInterest) {
    this.rootView = rootView;
    this.llInterest = llInterest;
    this.llPersonal = llPersonal;
    this.tvChangeInterest = tvChangeInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root, with layout params taken
    // from parent when one is given. Attaching happens in the next step and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentHomePersonal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomePersonalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = ViewIds.llInterest;
      LinearLayout llInterest = rootView.findViewById(id);
      if (llInterest == null) {
        break missingId;
      }

      // No lookup for llPersonal, because it is the root cast to LinearLayout. Any other root type
      // throws ClassCastException here.
      LinearLayout llPersonal = (LinearLayout) rootView;

      id = ViewIds.tvChangeInterest;
      TextView tvChangeInterest = rootView.findViewById(id);
      if (tvChangeInterest == null) {
        break missingId;
      }

      return new MainFragmentHomePersonalBinding((LinearLayout) rootView, llInterest, llPersonal,
          tvChangeInterest);
    }
    // If llInterest is present but tvChangeInterest is not, id holds ViewIds.tvChangeInterest at
    // this point and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
