/*
 * Binds a smaller layout whose LinearLayout root holds four required children: two text views, a
 * list and a send text view. The inflate overloads create the view tree and hand it to bind, which
 * looks each ID up in turn and fails on the first one it cannot find. The instance keeps the root
 * for getRoot and exposes the children as final fields.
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

public final class MainFragmentLiveConmmunicateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNoneMsg;

  @NonNull
  public final TextView tvSend;

  private MainFragmentLiveConmmunicateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etContent, @NonNull RecyclerView rvContent, @NonNull TextView tvNoneMsg,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rvContent = rvContent;
    this.tvNoneMsg = tvNoneMsg;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLiveConmmunicateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLiveConmmunicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(ResourceIdsPrimary.mainFragmentLiveConmmunicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLiveConmmunicateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so breaking out of this block leaves the ID of the view
    // that was not found.
    missingId: {
      id = ViewIds.etContent;
      TextView etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tvNoneMsg;
      TextView tvNoneMsg = rootView.findViewById(id);
      if (tvNoneMsg == null) {
        break missingId;
      }

      id = ViewIds.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new MainFragmentLiveConmmunicateBinding((LinearLayout) rootView, etContent, rvContent,
          tvNoneMsg, tvSend);
    }
    // Example: if tvNoneMsg is missing, the walk stops before tvSend and the exception names the
    // tvNoneMsg resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
