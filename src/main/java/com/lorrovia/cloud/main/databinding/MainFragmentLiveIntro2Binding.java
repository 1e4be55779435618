/*
 * Binds a detail layout whose LinearLayout root holds nineteen required children: dividers, a
 * rounded portrait image, two inner LinearLayouts, a recommendation list, many text views and a
 * WebView. The inflate overloads build the tree from one layout resource and pass it to bind. bind
 * looks the IDs up one by one in a fixed order and constructs the binding only after all nineteen
 * are found. The finished object keeps the root for getRoot and exposes each child as a final
 * field that is never reassigned.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.RoundedImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentLiveIntro2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View members such as visibility are reachable without a cast.
   */
  @NonNull
  public final View divDes;

  @NonNull
  public final View divIntro;

  @NonNull
  public final RoundedImageView ivOrgPortrait;

  /**
   * An inner container exposed as a LinearLayout, so its children can be added, removed or laid
   * out through it.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvOrgInfo;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTotal;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a WebView, so callers load the intro content directly into it through this field.
   */
  @NonNull
  public final WebView webLiveIntroContent;

  private MainFragmentLiveIntro2Binding(@NonNull LinearLayout rootView, @NonNull View divDes,
      @NonNull View divIntro, @NonNull RoundedImageView ivOrgPortrait,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llInvite,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvFollow, @NonNull TextView tvGiftDesc,
      @NonNull TextView tvInvite, @NonNull TextView tvJoin, @NonNull TextView tvOrgInfo,
      @NonNull TextView tvOrgName, @NonNull TextView tvPrise, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvSign, @NonNull TextView tvSignTotal, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull WebView webLiveIntroContent) {
    this.rootView = rootView;
    this.divDes = divDes;
    this.divIntro = divIntro;
    this.ivOrgPortrait = ivOrgPortrait;
    this.llBottom = llBottom;
    this.llInvite = llInvite;
    this.rvRecommend = rvRecommend;
    this.tvFollow = tvFollow;
    this.tvGiftDesc = tvGiftDesc;
    this.tvInvite = tvInvite;
    this.tvJoin = tvJoin;
    this.tvOrgInfo = tvOrgInfo;
    this.tvOrgName = tvOrgName;
    this.tvPrise = tvPrise;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSign = tvSign;
    this.tvSignTotal = tvSignTotal;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.webLiveIntroContent = webLiveIntroContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater turn the root's layout attributes into params suited to
    // that parent, while false leaves the adding to the next step.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentLiveIntro2, parent, false);
    // Only attaches on request; with attachToParent false the caller adds getRoot itself, for
    // example by returning it from a fragment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveIntro2Binding bind(@NonNull View rootView) {
    int id;
    // Each of the nineteen steps writes its ID into id first, so a break out of this labeled block
    // carries the first missing ID to the error path and skips every later lookup.
    missingId: {
      id = ViewIds.divDes;
      // findViewById returns the first match in the root's subtree and casts it to the variable's
      // type, so a view of another class under this ID throws ClassCastException.
      View divDes = rootView.findViewById(id);
      if (divDes == null) {
        break missingId;
      }

      id = ViewIds.divIntro;
      View divIntro = rootView.findViewById(id);
      if (divIntro == null) {
        break missingId;
      }

      id = ViewIds.ivOrgPortrait;
      // Assigned to the declared RoundedImageView type, so the view under this ID must be that
      // class or one of its subclasses.
      RoundedImageView ivOrgPortrait = rootView.findViewById(id);
      if (ivOrgPortrait == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.llInvite;
      LinearLayout llInvite = rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = ViewIds.rvRecommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = ViewIds.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tvGiftDesc;
      TextView tvGiftDesc = rootView.findViewById(id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = ViewIds.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = ViewIds.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = ViewIds.tvOrgInfo;
      TextView tvOrgInfo = rootView.findViewById(id);
      if (tvOrgInfo == null) {
        break missingId;
      }

      id = ViewIds.tvOrgName;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = ViewIds.tvPrise;
      TextView tvPrise = rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = ViewIds.tvRecommendTitle;
      TextView tvRecommendTitle = rootView.findViewById(id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = ViewIds.tvSignTotal;
      TextView tvSignTotal = rootView.findViewById(id);
      if (tvSignTotal == null) {
        break missingId;
      }

      id = ViewIds.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.webLiveIntroContent;
      // Last of the nineteen lookups, so it is reached only when the eighteen before it have all
      // succeeded.
      WebView webLiveIntroContent = rootView.findViewById(id);
      if (webLiveIntroContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast requires the root to be a LinearLayout.
      return new MainFragmentLiveIntro2Binding((LinearLayout) rootView, divDes, divIntro,
          ivOrgPortrait, llBottom, llInvite, rvRecommend, tvFollow, tvGiftDesc, tvInvite, tvJoin,
          tvOrgInfo, tvOrgName, tvPrise, tvRecommendTitle, tvSign, tvSignTotal, tvStartTime, tvTitle,
          webLiveIntroContent);
    }
    // Converts the failing ID to its package:type/entry name; for example, if tvSignTotal is
    // missing, divDes through tvSign are found first and the message names tvSignTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
