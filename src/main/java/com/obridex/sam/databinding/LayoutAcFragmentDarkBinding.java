/*
 * Wraps the layout_ac_fragment_dark view tree in a typed holder of fifteen required children: a
 * ViewPager, thirteen RelativeLayouts and a SpinKitView. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance passes through bind's
 * checks. bind either finds every child or throws before any object exists, so a caller never
 * holds a partly filled binding. The root itself must be a RelativeLayout, because bind casts it
 * to that type.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutAcFragmentDarkBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same view object that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field holds the child found under the root with the matching id. All are
   * final, are set once in the constructor, and are never null because bind checks each one first.
   */
  @NonNull
  public final ViewPager mainViewpagerAc;

  @NonNull
  public final RelativeLayout rlAcAdd;

  @NonNull
  public final RelativeLayout rlAcHistory;

  @NonNull
  public final RelativeLayout rlAcSelectedAdd;

  @NonNull
  public final RelativeLayout rlAcSelectedAddNot;

  @NonNull
  public final RelativeLayout rlAcSelectedHistory;

  @NonNull
  public final RelativeLayout rlAcSelectedHistoryNot;

  @NonNull
  public final RelativeLayout rlApprove;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlSelectedApprove;

  @NonNull
  public final RelativeLayout rlSelectedApproveNot;

  @NonNull
  public final RelativeLayout rlSelectedNotification;

  @NonNull
  public final RelativeLayout rlSelectedNotificationNot;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private LayoutAcFragmentDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager mainViewpagerAc, @NonNull RelativeLayout rlAcAdd,
      @NonNull RelativeLayout rlAcHistory, @NonNull RelativeLayout rlAcSelectedAdd,
      @NonNull RelativeLayout rlAcSelectedAddNot, @NonNull RelativeLayout rlAcSelectedHistory,
      @NonNull RelativeLayout rlAcSelectedHistoryNot, @NonNull RelativeLayout rlApprove,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlSelectedApprove, @NonNull RelativeLayout rlSelectedApproveNot,
      @NonNull RelativeLayout rlSelectedNotification,
      @NonNull RelativeLayout rlSelectedNotificationNot, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.mainViewpagerAc = mainViewpagerAc;
    this.rlAcAdd = rlAcAdd;
    this.rlAcHistory = rlAcHistory;
    this.rlAcSelectedAdd = rlAcSelectedAdd;
    this.rlAcSelectedAddNot = rlAcSelectedAddNot;
    this.rlAcSelectedHistory = rlAcSelectedHistory;
    this.rlAcSelectedHistoryNot = rlAcSelectedHistoryNot;
    this.rlApprove = rlApprove;
    this.rlBg = rlBg;
    this.rlNotification = rlNotification;
    this.rlSelectedApprove = rlSelectedApprove;
    this.rlSelectedApproveNot = rlSelectedApproveNot;
    this.rlSelectedNotification = rlSelectedNotification;
    this.rlSelectedNotificationNot = rlSelectedNotificationNot;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asks to attach. The parent is used
    // only to build layout params, and the returned view is the inflated root rather than the
    // parent. Attaching, if wanted, is done by hand below.
    View root = inflater.inflate(R.layout.layout_ac_fragment_dark, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    // The view is added before bind runs, so a bind failure still leaves it attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcFragmentDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.main_viewpager_ac;
      ViewPager mainViewpagerAc = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerAc == null) {
        break missingId;
      }

      id = R.id.rl_ac_add;
      RelativeLayout rlAcAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAcAdd == null) {
        break missingId;
      }

      id = R.id.rl_ac_history;
      RelativeLayout rlAcHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlAcHistory == null) {
        break missingId;
      }

      id = R.id.rl_ac_selected_add;
      RelativeLayout rlAcSelectedAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAcSelectedAdd == null) {
        break missingId;
      }

      id = R.id.rl_ac_selected_add_not;
      RelativeLayout rlAcSelectedAddNot = ViewBindings.findChildViewById(rootView, id);
      if (rlAcSelectedAddNot == null) {
        break missingId;
      }

      id = R.id.rl_ac_selected_history;
      RelativeLayout rlAcSelectedHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlAcSelectedHistory == null) {
        break missingId;
      }

      id = R.id.rl_ac_selected_history_not;
      RelativeLayout rlAcSelectedHistoryNot = ViewBindings.findChildViewById(rootView, id);
      if (rlAcSelectedHistoryNot == null) {
        break missingId;
      }

      id = R.id.rl_approve;
      RelativeLayout rlApprove = ViewBindings.findChildViewById(rootView, id);
      if (rlApprove == null) {
        break missingId;
      }

      id = R.id.rlBg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_selected_approve;
      RelativeLayout rlSelectedApprove = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedApprove == null) {
        break missingId;
      }

      id = R.id.rl_selected_approve_not;
      RelativeLayout rlSelectedApproveNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedApproveNot == null) {
        break missingId;
      }

      id = R.id.rl_selected_notification;
      RelativeLayout rlSelectedNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedNotification == null) {
        break missingId;
      }

      id = R.id.rl_selected_notification_not;
      RelativeLayout rlSelectedNotificationNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedNotificationNot == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new LayoutAcFragmentDarkBinding((RelativeLayout) rootView, mainViewpagerAc, rlAcAdd,
          rlAcHistory, rlAcSelectedAdd, rlAcSelectedAddNot, rlAcSelectedHistory,
          rlAcSelectedHistoryNot, rlApprove, rlBg, rlNotification, rlSelectedApprove,
          rlSelectedApproveNot, rlSelectedNotification, rlSelectedNotificationNot, spinKit);
    }
    // Runs only after a break. getResourceName throws Resources.NotFoundException if the stored id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it. The message is the fixed prefix followed
    // by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
