/*
 * Binds a popup layout under a LinearLayout root that holds a content LinearLayout and six text
 * views, all exposed as public final fields. Inflation goes through the inflate overloads into
 * bind, which resolves all seven children by ID before calling the private constructor. Any
 * missing child aborts the binding with a NullPointerException.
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

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainPopCourseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvToll;

  @NonNull
  public final TextView tvTry;

  private MainPopCourseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvData, @NonNull TextView tvFree,
      @NonNull TextView tvReset, @NonNull TextView tvSubmit, @NonNull TextView tvToll,
      @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvData = tvData;
    this.tvFree = tvFree;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
    this.tvToll = tvToll;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopCourseFilterBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run top to bottom and share the single id variable. Each assigns its ID
    // before searching, so breaking on a null result leaves id pointing at the first missing view.
    // For example, if ll_content through tv_reset are found but tv_submit is absent, the message
    // names tv_submit, and tv_toll and tv_try are not checked.
    missingId: {
      id = ViewIds.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = ViewIds.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = ViewIds.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_toll;
      TextView tvToll = rootView.findViewById(id);
      if (tvToll == null) {
        break missingId;
      }

      id = ViewIds.tv_try;
      TextView tvTry = rootView.findViewById(id);
      if (tvTry == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout; otherwise
      // ClassCastException is thrown after all lookups have succeeded.
      return new MainPopCourseFilterBinding((LinearLayout) rootView, llContent, tvData, tvFree,
          tvReset, tvSubmit, tvToll, tvTry);
    }
    // getResourceName turns the numeric ID back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainPopCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens through addView
    // below when requested.
    View root = inflater.inflate(ResourceIdsPrimary.main_pop_course_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
