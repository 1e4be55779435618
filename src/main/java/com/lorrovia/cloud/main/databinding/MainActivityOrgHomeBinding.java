/*
 * Turns the main_activity_org_home layout into a typed set of view references. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind looks up fourteen child
 * views by id and builds an instance only when every lookup succeeds. Callers then read the views
 * from the public final fields and reach the top of the tree through getRoot. The constructor is
 * private, so every instance has gone through bind, and all of its fields hold non-null views.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivityOrgHomeBinding implements ViewBinding {
  /**
   * This field is private and only read back through getRoot. bind casts the root to LinearLayout,
   * so a layout whose top element is any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TabLayout tabOrg;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvFavoriteTitle;

  @NonNull
  public final TextView tvFocusCountTitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvLearnTitle;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final ViewPager vpOrg;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded. It stores the references as
   * given and checks nothing itself.
   */
  private MainActivityOrgHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPortrait,
      @NonNull TabLayout tabOrg, @NonNull TextView tvCourse, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvFavorite, @NonNull TextView tvFavoriteTitle,
      @NonNull TextView tvFocusCountTitle, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowCount, @NonNull TextView tvIntro, @NonNull TextView tvLearn,
      @NonNull TextView tvLearnTitle, @NonNull TextView tvOrgName, @NonNull ViewPager vpOrg) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tabOrg = tabOrg;
    this.tvCourse = tvCourse;
    this.tvCourseTitle = tvCourseTitle;
    this.tvFavorite = tvFavorite;
    this.tvFavoriteTitle = tvFavoriteTitle;
    this.tvFocusCountTitle = tvFocusCountTitle;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvIntro = tvIntro;
    this.tvLearn = tvLearn;
    this.tvLearnTitle = tvLearnTitle;
    this.tvOrgName = tvOrgName;
    this.vpOrg = vpOrg;
  }

  /**
   * Returns the same view object that bind received, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from. The root element's
   * layout_ attributes are therefore not applied, and the result stays detached.
   */
  @NonNull
  public static MainActivityOrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityOrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false because, with attach true, the inflater returns the
    // parent rather than the new root. bind must receive the layout's own root to find its
    // children.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_org_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root then keeps the layout params the inflater built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, iv_portrait first and vp_org last. Each findViewById searches
   * rootView and all its descendants. Only the first id that comes back null is reported: if both
   * tv_intro and tv_org_name are absent, the error is built from ViewIds.tv_intro, because that
   * lookup runs earlier.
   */
  @NonNull
  public static MainActivityOrgHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = ViewIds.iv_portrait;
      // findViewById is generic, so this assignment casts whatever view it finds. A view that has
      // this id but is not an ImageView throws ClassCastException here instead of yielding null.
      ImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = ViewIds.tab_org;
      TabLayout tabOrg = rootView.findViewById(id);
      if (tabOrg == null) {
        break missingId;
      }

      id = ViewIds.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = ViewIds.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = ViewIds.tv_favorite_title;
      TextView tvFavoriteTitle = rootView.findViewById(id);
      if (tvFavoriteTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_focus_count_title;
      TextView tvFocusCountTitle = rootView.findViewById(id);
      if (tvFocusCountTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tv_follow_count;
      TextView tvFollowCount = rootView.findViewById(id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = ViewIds.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = ViewIds.tv_learn;
      TextView tvLearn = rootView.findViewById(id);
      if (tvLearn == null) {
        break missingId;
      }

      id = ViewIds.tv_learn_title;
      TextView tvLearnTitle = rootView.findViewById(id);
      if (tvLearnTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_org_name;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = ViewIds.vp_org;
      ViewPager vpOrg = rootView.findViewById(id);
      if (vpOrg == null) {
        break missingId;
      }

      // This line runs only when all fourteen lookups returned non-null views.
      return new MainActivityOrgHomeBinding((LinearLayout) rootView, ivPortrait, tabOrg, tvCourse,
          tvCourseTitle, tvFavorite, tvFavoriteTitle, tvFocusCountTitle, tvFollow, tvFollowCount,
          tvIntro, tvLearn, tvLearnTitle, tvOrgName, vpOrg);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into the
    // package:type/entry form, so the message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
