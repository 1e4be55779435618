/*
 * Gives typed access to a layout whose NestedScrollView root holds sixteen bound views: three
 * plain Views, an ImageView, a RecyclerView, ten TextViews and a WebView. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind searches the tree for each id in a
 * fixed order and casts the result. It then either builds the binding with all sixteen references
 * or throws a NullPointerException naming the first id it could not find. The fields are final and
 * set once in the private constructor, so an instance comes only from inflate or bind.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentCourseIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View divRecommend;

  @NonNull
  public final View divTeacher;

  @NonNull
  public final View divTitle;

  @NonNull
  public final ImageView ivOrgPortrait;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLearnTotal;

  @NonNull
  public final TextView tvOrgInfo;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvOrgTitle;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webDes;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private MainFragmentCourseIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull View divRecommend, @NonNull View divTeacher, @NonNull View divTitle,
      @NonNull ImageView ivOrgPortrait, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvFollow, @NonNull TextView tvIntro, @NonNull TextView tvLearnTotal,
      @NonNull TextView tvOrgInfo, @NonNull TextView tvOrgName, @NonNull TextView tvOrgTitle,
      @NonNull TextView tvPrise, @NonNull TextView tvRating, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvTitle, @NonNull WebView webDes) {
    this.rootView = rootView;
    this.divRecommend = divRecommend;
    this.divTeacher = divTeacher;
    this.divTitle = divTitle;
    this.ivOrgPortrait = ivOrgPortrait;
    this.rvRecommend = rvRecommend;
    this.tvFollow = tvFollow;
    this.tvIntro = tvIntro;
    this.tvLearnTotal = tvLearnTotal;
    this.tvOrgInfo = tvOrgInfo;
    this.tvOrgName = tvOrgName;
    this.tvOrgTitle = tvOrgTitle;
    this.tvPrise = tvPrise;
    this.tvRating = tvRating;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTitle = tvTitle;
    this.webDes = webDes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCourseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCourseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_course_intro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCourseIntroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing-view check share one error path. A break skips the
    // return and falls through to the throw, with id naming that view.
    missingId: {
      id = ViewIds.divRecommend;
      // findViewById also matches the root itself, so an id set on the NestedScrollView would be
      // returned here too.
      View divRecommend = rootView.findViewById(id);
      if (divRecommend == null) {
        break missingId;
      }

      id = ViewIds.divTeacher;
      View divTeacher = rootView.findViewById(id);
      if (divTeacher == null) {
        break missingId;
      }

      id = ViewIds.divTitle;
      View divTitle = rootView.findViewById(id);
      if (divTitle == null) {
        break missingId;
      }

      id = ViewIds.ivOrgPortrait;
      // The cast throws ClassCastException, not the missing-view error, if the id exists but
      // belongs to another widget type.
      ImageView ivOrgPortrait = (ImageView) rootView.findViewById(id);
      if (ivOrgPortrait == null) {
        break missingId;
      }

      id = ViewIds.rvRecommend;
      RecyclerView rvRecommend = (RecyclerView) rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = ViewIds.tvFollow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tvIntro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = ViewIds.tvLearnTotal;
      TextView tvLearnTotal = (TextView) rootView.findViewById(id);
      if (tvLearnTotal == null) {
        break missingId;
      }

      id = ViewIds.tvOrgInfo;
      TextView tvOrgInfo = (TextView) rootView.findViewById(id);
      if (tvOrgInfo == null) {
        break missingId;
      }

      id = ViewIds.tvOrgName;
      TextView tvOrgName = (TextView) rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = ViewIds.tvOrgTitle;
      TextView tvOrgTitle = (TextView) rootView.findViewById(id);
      if (tvOrgTitle == null) {
        break missingId;
      }

      id = ViewIds.tvPrise;
      TextView tvPrise = (TextView) rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = ViewIds.tvRating;
      TextView tvRating = (TextView) rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds.tvRecommendTitle;
      TextView tvRecommendTitle = (TextView) rootView.findViewById(id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.webDes;
      WebView webDes = (WebView) rootView.findViewById(id);
      if (webDes == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The root is cast last, so a root that is not a
      // NestedScrollView is only detected after every child id has been found.
      return new MainFragmentCourseIntroBinding((NestedScrollView) rootView, divRecommend,
          divTeacher, divTitle, ivOrgPortrait, rvRecommend, tvFollow, tvIntro, tvLearnTotal,
          tvOrgInfo, tvOrgName, tvOrgTitle, tvPrise, tvRating, tvRecommendTitle, tvTitle, webDes);
    }
    // Example: if webDes is the only id absent, fifteen lookups succeed, id holds ViewIds.webDes,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
