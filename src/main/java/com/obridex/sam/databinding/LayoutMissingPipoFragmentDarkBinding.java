/*
 * Gives typed, non-null access to the views of the layout_missing_pipo_fragment_dark layout: one
 * ViewPager, thirteen RelativeLayouts and one SpinKitView, all under a RelativeLayout root. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * each required child by ID and hands them all to the private constructor. bind can also be called
 * directly on a tree inflated some other way, and the fields, being final, are set once and never
 * change afterward.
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

public final class LayoutMissingPipoFragmentDarkBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; it is the same object bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The pager found under the root by R.id.main_viewpager_missing_pipo; the binding only holds the
   * reference and sets no adapter or page.
   */
  @NonNull
  public final ViewPager mainViewpagerMissingPipo;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlApprove;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * The rlSelected* fields come in pairs with and without the Not suffix, and bind treats every
   * one of them as required, so removing any from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlSelectedAdd;

  @NonNull
  public final RelativeLayout rlSelectedAddNot;

  @NonNull
  public final RelativeLayout rlSelectedApprove;

  @NonNull
  public final RelativeLayout rlSelectedApproveNot;

  @NonNull
  public final RelativeLayout rlSelectedHistory;

  @NonNull
  public final RelativeLayout rlSelectedHistoryNot;

  @NonNull
  public final RelativeLayout rlSelectedNotification;

  @NonNull
  public final RelativeLayout rlSelectedNotificationNot;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Private, so instances come only from bind, which calls this constructor after every lookup has
   * returned a non-null view; the arguments follow the same order as the lookups.
   */
  private LayoutMissingPipoFragmentDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager mainViewpagerMissingPipo, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlApprove, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlSelectedAdd, @NonNull RelativeLayout rlSelectedAddNot,
      @NonNull RelativeLayout rlSelectedApprove, @NonNull RelativeLayout rlSelectedApproveNot,
      @NonNull RelativeLayout rlSelectedHistory, @NonNull RelativeLayout rlSelectedHistoryNot,
      @NonNull RelativeLayout rlSelectedNotification,
      @NonNull RelativeLayout rlSelectedNotificationNot, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.mainViewpagerMissingPipo = mainViewpagerMissingPipo;
    this.rlAdd = rlAdd;
    this.rlApprove = rlApprove;
    this.rlBg = rlBg;
    this.rlHistory = rlHistory;
    this.rlNotification = rlNotification;
    this.rlSelectedAdd = rlSelectedAdd;
    this.rlSelectedAddNot = rlSelectedAddNot;
    this.rlSelectedApprove = rlSelectedApprove;
    this.rlSelectedApproveNot = rlSelectedApproveNot;
    this.rlSelectedHistory = rlSelectedHistory;
    this.rlSelectedHistoryNot = rlSelectedHistoryNot;
    this.rlSelectedNotification = rlSelectedNotification;
    this.rlSelectedNotificationNot = rlSelectedNotificationNot;
    this.spinKit = spinKit;
  }

  /**
   * Returns the same RelativeLayout on every call, which is the view a fragment or activity puts
   * on screen for this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container; use the three-argument form when a container is known.
   */
  @NonNull
  public static LayoutMissingPipoFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMissingPipoFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout parameters; attach is
    // always false here, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_missing_pipo_fragment_dark, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMissingPipoFragmentDarkBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID of the first view
    // that was not found.
    int id;
    // The labeled block stands in for fifteen separate throw sites: any failed lookup breaks out
    // to the single error path after the block.
    missingId: {
      id = R.id.main_viewpager_missing_pipo;
      // ViewBindings.findChildViewById searches the views below rootView for the ID and returns
      // null when none matches.
      ViewPager mainViewpagerMissingPipo = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerMissingPipo == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_approve;
      RelativeLayout rlApprove = ViewBindings.findChildViewById(rootView, id);
      if (rlApprove == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_selected_add;
      RelativeLayout rlSelectedAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedAdd == null) {
        break missingId;
      }

      id = R.id.rl_selected_add_not;
      RelativeLayout rlSelectedAddNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedAddNot == null) {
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

      id = R.id.rl_selected_history;
      RelativeLayout rlSelectedHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedHistory == null) {
        break missingId;
      }

      id = R.id.rl_selected_history_not;
      RelativeLayout rlSelectedHistoryNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedHistoryNot == null) {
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; it runs only after all fifteen lookups
      // succeed, so a missing child is reported before a wrong root type would be.
      return new LayoutMissingPipoFragmentDarkBinding((RelativeLayout) rootView,
          mainViewpagerMissingPipo, rlAdd, rlApprove, rlBg, rlHistory, rlNotification, rlSelectedAdd,
          rlSelectedAddNot, rlSelectedApprove, rlSelectedApproveNot, rlSelectedHistory,
          rlSelectedHistoryNot, rlSelectedNotification, rlSelectedNotificationNot, spinKit);
    }
    // Worked case: if the ViewPager is found but rl_add is not, id still equals R.id.rl_add, and
    // getResourceName turns it into a name of the form package:id/rl_add for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view never yields a partly filled binding; bind always ends
    // in this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
