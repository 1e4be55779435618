/*
 * Binds the subject pay screen's layout to typed, final view fields so callers do not repeat
 * lookups. Either inflate overload creates the layout and passes the new tree to bind. bind looks
 * up twenty-one required child IDs in a fixed order and builds the binding only when every one is
 * found. The first missing ID stops the lookups and is named in a NullPointerException, and the
 * root must be a ConstraintLayout. After construction the binding keeps no state beyond these
 * references, which never change.
 */
package com.lorrovia.cloud.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.cloud.module_service.widget.ShapeImageView;

import app.resource.ViewIds;
import app.resource.ResourceIdsPrimary;

/**
 * Each public field is non-null for the life of the instance, because bind returns an instance
 * only after every lookup has succeeded.
 */
public final class ActivitySubjectPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final View divClass;

  @NonNull
  public final View divNotify;

  @NonNull
  public final View divTop;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view; setting its visibility applies to each
   * view it references in the layout.
   */
  @NonNull
  public final Group groupClass;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as ShapeImageView, so the view under iv_image must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final ImageView ivNotifyMe;

  @NonNull
  public final View pay;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final View status;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotifyMe;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final TextView tvSelectClassContent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind; many parameters share a type, so a reordered
   * argument would still compile and silently bind the wrong view to a field.
   */
  private ActivitySubjectPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull View divClass, @NonNull View divNotify,
      @NonNull View divTop, @NonNull Group groupClass, @NonNull ImageView ivBack,
      @NonNull ShapeImageView ivImage, @NonNull ImageView ivNotifyMe, @NonNull View pay,
      @NonNull RecyclerView rvPayWay, @NonNull View status, @NonNull TextView tvBottomPrice,
      @NonNull TextView tvName, @NonNull TextView tvNotifyMe, @NonNull TextView tvPayTitle,
      @NonNull TextView tvPayWay, @NonNull TextView tvPrice, @NonNull TextView tvSelectClass,
      @NonNull TextView tvSelectClassContent, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.divClass = divClass;
    this.divNotify = divNotify;
    this.divTop = divTop;
    this.groupClass = groupClass;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivNotifyMe = ivNotifyMe;
    this.pay = pay;
    this.rvPayWay = rvPayWay;
    this.status = status;
    this.tvBottomPrice = tvBottomPrice;
    this.tvName = tvName;
    this.tvNotifyMe = tvNotifyMe;
    this.tvPayTitle = tvPayTitle;
    this.tvPayWay = tvPayWay;
    this.tvPrice = tvPrice;
    this.tvSelectClass = tvSelectClass;
    this.tvSelectClassContent = tvSelectClassContent;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams at
   * inflation time.
   */
  @NonNull
  public static ActivitySubjectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams from the root's layout_* attributes;
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivitySubjectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below instead, because inflate with attach true
    // returns the parent, while bind needs the layout's own root.
    View root = inflater.inflate(ResourceIdsPrimary.activity_subject_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not only these inflate methods. findViewById searches rootView
   * and all its descendants, so the IDs need not be direct children, and the checks run in field
   * order so only the first missing view is reported.
   */
  @NonNull
  public static ActivitySubjectPayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = ViewIds.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = ViewIds.div_class;
      View divClass = rootView.findViewById(id);
      if (divClass == null) {
        break missingId;
      }

      id = ViewIds.div_notify;
      View divNotify = rootView.findViewById(id);
      if (divNotify == null) {
        break missingId;
      }

      id = ViewIds.div_top;
      View divTop = rootView.findViewById(id);
      if (divTop == null) {
        break missingId;
      }

      id = ViewIds.group_class;
      Group groupClass = rootView.findViewById(id);
      if (groupClass == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_image;
      ShapeImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.iv_notify_me;
      ImageView ivNotifyMe = rootView.findViewById(id);
      if (ivNotifyMe == null) {
        break missingId;
      }

      id = ViewIds.pay;
      View pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = ViewIds.rv_pay_way;
      RecyclerView rvPayWay = rootView.findViewById(id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = ViewIds.status;
      View status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_price;
      TextView tvBottomPrice = rootView.findViewById(id);
      if (tvBottomPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_notify_me;
      TextView tvNotifyMe = rootView.findViewById(id);
      if (tvNotifyMe == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_title;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_way;
      TextView tvPayWay = rootView.findViewById(id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_select_class;
      TextView tvSelectClass = rootView.findViewById(id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = ViewIds.tv_select_class_content;
      TextView tvSelectClassContent = rootView.findViewById(id);
      if (tvSelectClassContent == null) {
        break missingId;
      }

      id = ViewIds.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all twenty-one lookups have passed.
      return new ActivitySubjectPayBinding((ConstraintLayout) rootView, cbProtocol, divClass,
          divNotify, divTop, groupClass, ivBack, ivImage, ivNotifyMe, pay, rvPayWay, status,
          tvBottomPrice, tvName, tvNotifyMe, tvPayTitle, tvPayWay, tvPrice, tvSelectClass,
          tvSelectClassContent, tvTag, tvTitle);
    }
    // Reached only through a break, with id left at the first ID not found: e.g. if tv_price is
    // absent, the sixteen lookups before it succeed, id stays ViewIds.tv_price, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
