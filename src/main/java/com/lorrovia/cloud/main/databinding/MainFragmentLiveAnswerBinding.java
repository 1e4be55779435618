/*
 * Binds a layout with a FrameLayout root, which also serves as flContent, to typed references for
 * four looked-up views. The inflate overloads funnel into bind. bind checks etQuestion, rvContent,
 * srl and tvSend in that order. It either throws a NullPointerException naming the first one
 * missing or returns a holder of final, non-null references.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

/**
 * getRoot and flContent return the same FrameLayout, since bind passes the cast root for both.
 */
public final class MainFragmentLiveAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView etQuestion;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipyRefreshLayout srl;

  @NonNull
  public final TextView tvSend;

  private MainFragmentLiveAnswerBinding(@NonNull FrameLayout rootView, @NonNull TextView etQuestion,
      @NonNull FrameLayout flContent, @NonNull RecyclerView rvContent, @NonNull SwipyRefreshLayout srl,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etQuestion = etQuestion;
    this.flContent = flContent;
    this.rvContent = rvContent;
    this.srl = srl;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root has no container layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout root, which is what bind needs.
    // Attaching to parent is done separately and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentLiveAnswer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = ViewIds.etQuestion;
      TextView etQuestion = rootView.findViewById(id);
      if (etQuestion == null) {
        break missingId;
      }

      // The root is used directly as flContent instead of being looked up. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout flContent = (FrameLayout) rootView;

      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.srl;
      SwipyRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = ViewIds.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new MainFragmentLiveAnswerBinding((FrameLayout) rootView, etQuestion, flContent,
          rvContent, srl, tvSend);
    }
    // Say etQuestion and rvContent are found but srl is absent. Then id was last set to
    // ViewIds.srl, so the message names srl's resource, and tvSend is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
