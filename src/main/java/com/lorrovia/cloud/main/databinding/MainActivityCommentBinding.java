/*
 * Gives typed access to the views of layout ResourceIdsPrimary.mainActivityComment, rooted in a
 * LinearLayout. Both inflate overloads end in bind, which looks up five children, among them an
 * EditText and a RecyclerView. It returns a holder only when all five exist. The first absent one
 * stops the search and is named in the thrown NullPointerException.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvSubmit;

  private MainActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RecyclerView rvStar, @NonNull TextView tvInputCount,
      @NonNull TextView tvSatisfaction, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rvStar = rvStar;
    this.tvInputCount = tvInputCount;
    this.tvSatisfaction = tvSatisfaction;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflate so that it returns the new root. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(ResourceIdsPrimary.mainActivityComment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = ViewIds.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // If etContent was absent, the block has already exited with id set to ViewIds.etContent, so
      // reaching here means it was found.
      id = ViewIds.rvStar;
      RecyclerView rvStar = rootView.findViewById(id);
      if (rvStar == null) {
        break missingId;
      }

      id = ViewIds.tvInputCount;
      TextView tvInputCount = rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = ViewIds.tvSatisfaction;
      TextView tvSatisfaction = rootView.findViewById(id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All five views are non-null here, but the cast still fails with ClassCastException if the
      // root is not a LinearLayout.
      return new MainActivityCommentBinding((LinearLayout) rootView, etContent, rvStar,
          tvInputCount, tvSatisfaction, tvSubmit);
    }
    // This is reached only through a break, so id names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
