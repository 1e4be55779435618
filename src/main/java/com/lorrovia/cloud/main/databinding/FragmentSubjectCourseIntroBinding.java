/*
 * Binds a scrollable layout whose NestedScrollView root holds a divider view, an avatar ImageView
 * and eight TextViews. inflate produces the view tree from the layout resource and passes it to
 * bind. bind resolves the ten children by id one at a time and builds the binding only once all
 * are present; otherwise it throws, naming the first id that failed. The resulting object is
 * immutable, since every field is final and set once in the private constructor.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class FragmentSubjectCourseIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed only as View because the lookup below applies no cast, so any view class under this id
   * is accepted.
   */
  @NonNull
  public final View div;

  @NonNull
  public final ImageView ivOrgAvatar;

  @NonNull
  public final TextView tvCourseIntro;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final TextView tvOrgInfo;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvOutline;

  @NonNull
  public final TextView tvOutlineContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument was
   * found.
   */
  private FragmentSubjectCourseIntroBinding(@NonNull NestedScrollView rootView, @NonNull View div,
      @NonNull ImageView ivOrgAvatar, @NonNull TextView tvCourseIntro, @NonNull TextView tvFollow,
      @NonNull TextView tvIntroContent, @NonNull TextView tvOrgInfo, @NonNull TextView tvOrgName,
      @NonNull TextView tvOutline, @NonNull TextView tvOutlineContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.div = div;
    this.ivOrgAvatar = ivOrgAvatar;
    this.tvCourseIntro = tvCourseIntro;
    this.tvFollow = tvFollow;
    this.tvIntroContent = tvIntroContent;
    this.tvOrgInfo = tvOrgInfo;
    this.tvOrgName = tvOrgName;
    this.tvOutline = tvOutline;
    this.tvOutlineContent = tvOutlineContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectCourseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent, so the root's layout params are not
    // resolved against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectCourseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachment and attaches by hand below, so the returned root is
    // the inflated view itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(ResourceIdsPrimary.fragment_subject_course_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectCourseIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.div;
      // findViewById searches the root and its descendants, so a view with this id anywhere in the
      // tree satisfies the lookup.
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = ViewIds.iv_org_avatar;
      ImageView ivOrgAvatar = (ImageView) rootView.findViewById(id);
      if (ivOrgAvatar == null) {
        break missingId;
      }

      id = ViewIds.tv_course_intro;
      TextView tvCourseIntro = (TextView) rootView.findViewById(id);
      if (tvCourseIntro == null) {
        break missingId;
      }

      id = ViewIds.tv_follow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tv_intro_content;
      TextView tvIntroContent = (TextView) rootView.findViewById(id);
      if (tvIntroContent == null) {
        break missingId;
      }

      id = ViewIds.tv_org_info;
      TextView tvOrgInfo = (TextView) rootView.findViewById(id);
      if (tvOrgInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_org_name;
      TextView tvOrgName = (TextView) rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = ViewIds.tv_outline;
      TextView tvOutline = (TextView) rootView.findViewById(id);
      if (tvOutline == null) {
        break missingId;
      }

      id = ViewIds.tv_outline_content;
      TextView tvOutlineContent = (TextView) rootView.findViewById(id);
      if (tvOutlineContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSubjectCourseIntroBinding((NestedScrollView) rootView, div, ivOrgAvatar,
          tvCourseIntro, tvFollow, tvIntroContent, tvOrgInfo, tvOrgName, tvOutline,
          tvOutlineContent, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and would itself throw if the id were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
