/*
 * Binds the detail layout, whose LinearLayout root also serves as llRoot, to typed references for
 * eleven looked-up views. The inflate overloads create the tree and pass it to bind. bind finds
 * each view by id in declaration order and stops at the first absent one with a
 * NullPointerException that names it. When every view is found, it builds a holder whose final
 * fields stay fixed for its lifetime.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranorix.lib.view.custom.RoundedImageView;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

/**
 * Constructed only by bind, so no field is ever null. rootView and llRoot are the same
 * LinearLayout instance.
 */
public final class MainFragmentLiveAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private MainFragmentLiveAnswerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etContent, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivPortrait, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlBg, @NonNull RecyclerView rvContent,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvSend, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivPortrait = ivPortrait;
    this.llRoot = llRoot;
    this.rlBg = rlBg;
    this.rvContent = rvContent;
    this.tvAnswerCount = tvAnswerCount;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root rather than parent. Layout
    // params are still derived from parent when one is passed.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentLiveAnswerDetail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveAnswerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in declaration order starting here, and that order decides which id is
      // reported when several views are absent. A view with this id but of another class fails
      // with ClassCastException at the assignment.
      id = ViewIds.etContent;
      TextView etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivPortrait;
      RoundedImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      // llRoot is the root itself, cast without a lookup. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ViewIds.rlBg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tvAnswerCount;
      TextView tvAnswerCount = rootView.findViewById(id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is passed both as rootView and as
      // llRoot.
      return new MainFragmentLiveAnswerDetailBinding((LinearLayout) rootView, etContent, ivBack,
          ivPortrait, llRoot, rlBg, rvContent, tvAnswerCount, tvContent, tvName, tvSend, tvTime,
          tvTitle);
    }
    // If, for example, all views up to tvName are found but tvSend is missing, id holds
    // ViewIds.tvSend and its resource name ends the message. An id with no resource entry would
    // make getResourceName throw Resources.NotFoundException before the NullPointerException is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
