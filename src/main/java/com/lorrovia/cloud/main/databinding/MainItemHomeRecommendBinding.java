/*
 * Binds the main_item_home_recommend layout: under a LinearLayout root it finds rvContent, tvMore
 * and tvTitle by ID. Both inflate overloads inflate the layout and call bind, which builds the
 * binding only when all three are found and otherwise throws naming the first missing ID.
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

/** 主页面 班级推荐ITEM 布局 */
public final class MainItemHomeRecommendBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView rvContent;

  @NonNull public final TextView tvMore;

  @NonNull public final TextView tvTitle;

  private MainItemHomeRecommendBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent,
      @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemHomeRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than the parent, while parent supplies
    // layout parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.main_item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemHomeRecommendBinding bind(@NonNull View rootView) {
    // Always equals the last ID searched, so after a break it names the missing child; for
    // example, if tvMore is absent, tvTitle is never searched and the message names tvMore.
    int id;
    missingId:
    {
      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a missing child is
      // reported first; a root that is not a LinearLayout then fails with ClassCastException.
      return new MainItemHomeRecommendBinding(
          (LinearLayout) rootView, rvContent, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
