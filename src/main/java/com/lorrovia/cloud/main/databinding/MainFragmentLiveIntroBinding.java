/*
 * Binds a detail layout whose LinearLayout root holds nineteen required children: three dividers,
 * an image, a recommendation list, fourteen text views and a WebView. Either inflate overload
 * builds the tree from one layout resource and passes it to bind. bind resolves the IDs in a fixed
 * order and builds the binding only after every one is found. The result keeps the root for
 * getRoot and exposes each child through a final field set once in the constructor.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentLiveIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three dividers are typed as plain View, so only View members such as visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View divDes;

  @NonNull
  public final View divFamous;

  @NonNull
  public final View divTitle;

  /**
   * Typed as ImageView, so any view found under this ID must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivOrgPortrait;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLiveIntro;

  @NonNull
  public final TextView tvOrgInfo;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvOrgTitle;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a WebView, so callers load the intro content directly into it through this field.
   */
  @NonNull
  public final WebView webLiveIntroContent;

  private MainFragmentLiveIntroBinding(@NonNull LinearLayout rootView, @NonNull View divDes,
      @NonNull View divFamous, @NonNull View divTitle, @NonNull ImageView ivOrgPortrait,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvFollow, @NonNull TextView tvIntro,
      @NonNull TextView tvJoin, @NonNull TextView tvLiveIntro, @NonNull TextView tvOrgInfo,
      @NonNull TextView tvOrgName, @NonNull TextView tvOrgTitle, @NonNull TextView tvPrise,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvSign, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull WebView webLiveIntroContent) {
    this.rootView = rootView;
    this.divDes = divDes;
    this.divFamous = divFamous;
    this.divTitle = divTitle;
    this.ivOrgPortrait = ivOrgPortrait;
    this.rvRecommend = rvRecommend;
    this.tvFollow = tvFollow;
    this.tvIntro = tvIntro;
    this.tvJoin = tvJoin;
    this.tvLiveIntro = tvLiveIntro;
    this.tvOrgInfo = tvOrgInfo;
    this.tvOrgName = tvOrgName;
    this.tvOrgTitle = tvOrgTitle;
    this.tvPrise = tvPrise;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSign = tvSign;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.webLiveIntroContent = webLiveIntroContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params that fit it, while false defers attaching
    // to the explicit step below.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentLiveIntro, parent, false);
    // Only attaches on request; otherwise the caller is responsible for adding getRoot to a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveIntroBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the nineteen searches, so a break out of this labeled block
    // leaves the first missing ID in id and skips the remaining lookups.
    missingId: {
      id = ViewIds.divDes;
      // findViewById searches the root's whole subtree and casts its result to the variable's
      // type, so a view of a different class under this ID throws ClassCastException.
      View divDes = rootView.findViewById(id);
      if (divDes == null) {
        break missingId;
      }

      id = ViewIds.divFamous;
      View divFamous = rootView.findViewById(id);
      if (divFamous == null) {
        break missingId;
      }

      id = ViewIds.divTitle;
      View divTitle = rootView.findViewById(id);
      if (divTitle == null) {
        break missingId;
      }

      id = ViewIds.ivOrgPortrait;
      ImageView ivOrgPortrait = rootView.findViewById(id);
      if (ivOrgPortrait == null) {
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

      id = ViewIds.tvIntro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = ViewIds.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = ViewIds.tvLiveIntro;
      TextView tvLiveIntro = rootView.findViewById(id);
      if (tvLiveIntro == null) {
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

      id = ViewIds.tvOrgTitle;
      TextView tvOrgTitle = rootView.findViewById(id);
      if (tvOrgTitle == null) {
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

      id = ViewIds.tvSecondTitle;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      // Runs only after all nineteen views are found; the cast requires the root to be a
      // LinearLayout.
      return new MainFragmentLiveIntroBinding((LinearLayout) rootView, divDes, divFamous, divTitle,
          ivOrgPortrait, rvRecommend, tvFollow, tvIntro, tvJoin, tvLiveIntro, tvOrgInfo, tvOrgName,
          tvOrgTitle, tvPrise, tvRecommendTitle, tvSecondTitle, tvSign, tvStatus, tvTitle,
          webLiveIntroContent);
    }
    // Turns the failing ID into its package:type/entry name; for example, if tvSecondTitle is
    // missing, the fourteen views before it are found and the message names tvSecondTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
