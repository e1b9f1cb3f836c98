/*
 * Holds typed references to every view of the notifications fragment layout so callers reach them
 * without repeated id lookups. Both inflate overloads build the tree from
 * R.layout.layout_notifications_fragment and hand its root to bind. bind looks up each required
 * child by id in a fixed order, stops at the first one that is absent, and otherwise passes all of
 * them to the private constructor. The resulting object only stores these references and exposes
 * the root through getRoot. bind can also be called on a tree inflated elsewhere, provided its
 * root is a RelativeLayout that contains every required id.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class LayoutNotificationsFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same object as rlNfTopView, so getRoot() and
   * rlNfTopView refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ivCheckAll;

  @NonNull
  public final ImageView ivDotOptions;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llBottomHrLine;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final ViewPager mainViewpagerNotifications;

  @NonNull
  public final ImageView notificationScreenIvBackArrow;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlDeleted;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlNfTopView;

  @NonNull
  public final RelativeLayout rlRead;

  @NonNull
  public final RelativeLayout rlReadAll;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RelativeLayout rlUnread;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerNotification;

  @NonNull
  public final TextView tvDeleted;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final TextView tvServicesText;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private, so instances come only from bind, which has already checked every lookup for null
   * before calling this.
   */
  private LayoutNotificationsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ivCheckAll, @NonNull ImageView ivDotOptions,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llBottomHrLine,
      @NonNull LinearLayout llDataNotFound, @NonNull ViewPager mainViewpagerNotifications,
      @NonNull ImageView notificationScreenIvBackArrow, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlDeleted, @NonNull RelativeLayout rlNfTopView,
      @NonNull RelativeLayout rlRead, @NonNull RelativeLayout rlReadAll,
      @NonNull RelativeLayout rlTopBar, @NonNull RelativeLayout rlUnread,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeContainerNotification,
      @NonNull TextView tvDeleted, @NonNull TextView tvRead, @NonNull TextView tvReadAll,
      @NonNull TextView tvServicesText, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivCheckAll = ivCheckAll;
    this.ivDotOptions = ivDotOptions;
    this.ivPerson = ivPerson;
    this.llBottomHrLine = llBottomHrLine;
    this.llDataNotFound = llDataNotFound;
    this.mainViewpagerNotifications = mainViewpagerNotifications;
    this.notificationScreenIvBackArrow = notificationScreenIvBackArrow;
    this.rlBg = rlBg;
    this.rlDeleted = rlDeleted;
    this.rlNfTopView = rlNfTopView;
    this.rlRead = rlRead;
    this.rlReadAll = rlReadAll;
    this.rlTopBar = rlTopBar;
    this.rlUnread = rlUnread;
    this.spinKit = spinKit;
    this.swipeContainerNotification = swipeContainerNotification;
    this.tvDeleted = tvDeleted;
    this.tvRead = tvRead;
    this.tvReadAll = tvReadAll;
    this.tvServicesText = tvServicesText;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent while leaving the adding to the next step.
    View root = inflater.inflate(R.layout.layout_notifications_fragment, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater because inflating with attach set to
      // true would return the parent, and bind needs the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block is the single failure exit: any break skips the return and falls through
    // to the throw below, with id still holding the value assigned just before the failed lookup.
    missingId: {
      id = R.id.iv_checkAll;
      // findChildViewById searches only the views below rootView, so an id carried by rootView
      // itself is never matched here.
      CheckBox ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.iv_dot_options;
      ImageView ivDotOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivDotOptions == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_bottom_hr_line;
      LinearLayout llBottomHrLine = ViewBindings.findChildViewById(rootView, id);
      if (llBottomHrLine == null) {
        break missingId;
      }

      id = R.id.ll_dataNotFound;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.main_viewpager_notifications;
      ViewPager mainViewpagerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerNotifications == null) {
        break missingId;
      }

      id = R.id.notification_screen_iv_back_arrow;
      ImageView notificationScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (notificationScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_deleted;
      RelativeLayout rlDeleted = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleted == null) {
        break missingId;
      }

      // Taken from the root rather than found by id; the cast fails if the root is not a
      // RelativeLayout, before any of the later lookups run.
      RelativeLayout rlNfTopView = (RelativeLayout) rootView;

      id = R.id.rl_read;
      RelativeLayout rlRead = ViewBindings.findChildViewById(rootView, id);
      if (rlRead == null) {
        break missingId;
      }

      id = R.id.rl_read_all;
      RelativeLayout rlReadAll = ViewBindings.findChildViewById(rootView, id);
      if (rlReadAll == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.rl_unread;
      RelativeLayout rlUnread = ViewBindings.findChildViewById(rootView, id);
      if (rlUnread == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_container_notification;
      SwipeRefreshLayout swipeContainerNotification = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerNotification == null) {
        break missingId;
      }

      id = R.id.tv_deleted;
      TextView tvDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleted == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_read_all;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = R.id.tv_services_text;
      TextView tvServicesText = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesText == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each @NonNull field of the new
      // object really holds a view.
      return new LayoutNotificationsFragmentBinding((RelativeLayout) rootView, ivCheckAll,
          ivDotOptions, ivPerson, llBottomHrLine, llDataNotFound, mainViewpagerNotifications,
          notificationScreenIvBackArrow, rlBg, rlDeleted, rlNfTopView, rlRead, rlReadAll, rlTopBar,
          rlUnread, spinKit, swipeContainerNotification, tvDeleted, tvRead, tvReadAll,
          tvServicesText, tvUnread);
    }
    // Converts the failing id into its resource name for the message. Lookups run in source order,
    // so if both tv_read and tv_unread are absent, only tv_read is named. getResourceName throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence of a required view is reported as a NullPointerException, so code that catches other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
