/*
 * Binds the main_fragment_my_download_course layout, a LinearLayout root, to its list, a ViewStub
 * and a size label. inflate creates the view tree and calls bind, which requires all three
 * children by id. bind throws with the first missing id.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public final class MainFragmentMyDownloadCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * bind must run before this stub is inflated. ViewStub.inflate removes the stub from the
   * hierarchy, so a later lookup of stub_download_manager would find nothing unless the inflated
   * view reuses that id.
   */
  @NonNull
  public final ViewStub stubDownloadManager;

  @NonNull
  public final TextView tvSize;

  private MainFragmentMyDownloadCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull ViewStub stubDownloadManager,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.stubDownloadManager = stubDownloadManager;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMyDownloadCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMyDownloadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(ResourceIdsPrimary.main_fragment_my_download_course, parent, false);
    // Requires a non-null parent when true, or throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMyDownloadCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.stub_download_manager;
      // The lookup requires the stub itself, not its inflated content, so the check only passes
      // while the stub is still in the tree.
      ViewStub stubDownloadManager = rootView.findViewById(id);
      if (stubDownloadManager == null) {
        break missingId;
      }

      id = ViewIds.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new MainFragmentMyDownloadCourseBinding((LinearLayout) rootView, rvContent,
          stubDownloadManager, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
