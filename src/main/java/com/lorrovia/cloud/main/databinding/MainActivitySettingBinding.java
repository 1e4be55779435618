/*
 * Binds the main_activity_setting layout to a RecyclerView and two TextViews under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind resolves all three ids and
 * constructs the binding, or throws on the first id that is not found. Because the constructor is
 * private, a returned binding always has non-null fields.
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

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

public final class MainActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvLogoutAccount;

  /**
   * Only bind calls this, after rv_content, tv_logout and tv_logout_account have all been found.
   */
  private MainActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvLogout,
      @NonNull TextView tvLogoutAccount) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvLogout = tvLogout;
    this.tvLogoutAccount = tvLogoutAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the layout root, not the parent. A non-null parent
    // is still used for layout params.
    View root = inflater.inflate(ResourceIdsPrimary.main_activity_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is rv_content, then tv_logout, then tv_logout_account. If only the last two are
   * missing, the error names tv_logout, and tv_logout_account is never searched for.
   */
  @NonNull
  public static MainActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = ViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = ViewIds.tv_logout_account;
      TextView tvLogoutAccount = rootView.findViewById(id);
      if (tvLogoutAccount == null) {
        break missingId;
      }

      // Here rootView is cast to LinearLayout, which throws ClassCastException for any other root
      // class.
      return new MainActivitySettingBinding((LinearLayout) rootView, rvContent, tvLogout,
          tvLogoutAccount);
    }
    // Turns the id of the failed lookup into a resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
