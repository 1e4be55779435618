/*
 * Holds typed references to a layout with a RecyclerView, a SwipyRefreshLayout and four TextViews
 * under a LinearLayout root. inflate loads the layout resource and passes its root to bind. bind
 * finds each view by id in a fixed order and casts it. The first id that resolves to nothing
 * aborts with an exception carrying that id's resource name. The root is kept separately and
 * returned by getRoot.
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

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentCourseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipyRefreshLayout srl;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGoodRate;

  @NonNull
  public final TextView tvNone;

  private MainFragmentCourseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SwipyRefreshLayout srl, @NonNull TextView tvAll,
      @NonNull TextView tvComment, @NonNull TextView tvGoodRate, @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srl = srl;
    this.tvAll = tvAll;
    this.tvComment = tvComment;
    this.tvGoodRate = tvGoodRate;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method returns the layout root, not the parent. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCourseCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A break jumps to the throw below with id set to the view that
    // was missing, so later views are never searched.
    missingId: {
      id = ViewIds.rvContent;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.srl;
      SwipyRefreshLayout srl = (SwipyRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = ViewIds.tvAll;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = ViewIds.tvComment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = ViewIds.tvGoodRate;
      TextView tvGoodRate = (TextView) rootView.findViewById(id);
      if (tvGoodRate == null) {
        break missingId;
      }

      id = ViewIds.tvNone;
      TextView tvNone = (TextView) rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new MainFragmentCourseCommentBinding((LinearLayout) rootView, rvContent, srl, tvAll,
          tvComment, tvGoodRate, tvNone);
    }
    // Example: if rvContent and srl are found but tvAll is not, id equals ViewIds.tvAll here and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
