/*
 * Binds a layout whose LinearLayout root holds a top LinearLayout, a RecyclerView and a
 * course-total TextView, exposing them as final fields. inflate builds the tree from the layout
 * resource without attaching it, optionally adds it to a parent, and then delegates to bind. bind
 * finds each child by id in a fixed order and constructs the binding only when all three exist.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class FragmentSubjectClassMeunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCourseTotal;

  private FragmentSubjectClassMeunBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvContent,
      @NonNull TextView tvCourseTotal) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rvContent = rvContent;
    this.tvCourseTotal = tvCourseTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectClassMeunBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectClassMeunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.fragment_subject_class_meun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectClassMeunBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so breaking out of this block leaves it naming the first
    // child that was not found. For example, if ll_top exists but rv_content does not, the message
    // uses rv_content's resource name and tv_course_total is never looked up.
    missingId: {
      id = ViewIds.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = ViewIds.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_course_total;
      TextView tvCourseTotal = (TextView) rootView.findViewById(id);
      if (tvCourseTotal == null) {
        break missingId;
      }

      return new FragmentSubjectClassMeunBinding((LinearLayout) rootView, llTop, rvContent,
          tvCourseTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
