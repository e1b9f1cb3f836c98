/*
 * Binds this fragment layout to typed final fields: a RelativeLayout root holding a ViewPager, a
 * SpinKitView and thirteen RelativeLayouts. Callers inflate through either inflate method or pass
 * an existing root to bind, and every route ends in bind, the only source of instances. bind looks
 * up all fifteen ids in a fixed order and throws on the first absent one, so a returned binding
 * never carries a null field. The rlSelected views come in plain and Not-suffixed pairs, and each
 * is bound separately under its own id.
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

public final class LayoutMissingPipoFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view with this id but of another type fails with a ClassCastException when bind assigns it.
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
   * Stores fifteen child references plus the root exactly as bind passes them. The parameter order
   * must match the call in bind, because many parameters share the RelativeLayout type and a swap
   * would still compile.
   */
  private LayoutMissingPipoFragmentBinding(@NonNull RelativeLayout rootView,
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
   * Returns the root RelativeLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMissingPipoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so attachToParent true with a null
   * parent throws at that call.
   */
  @NonNull
  public static LayoutMissingPipoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater produce layout parameters for the root even though the
    // root is not attached here.
    View root = inflater.inflate(R.layout.layout_missing_pipo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; the lookups search beneath it and the
   * final cast rejects any other root type.
   */
  @NonNull
  public static LayoutMissingPipoFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each break jumps straight to the throw after this block, leaving id on the view that was not
    // found.
    missingId: {
      id = R.id.main_viewpager_missing_pipo;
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

      id = R.id.rlBg;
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

      // Ids are checked in the order written, so if both rl_selected_add and spin_kit were
      // missing, only rl_selected_add would be reported.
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

      // Reached only when all fifteen lookups returned a view; the root cast here is the last
      // point that can fail.
      return new LayoutMissingPipoFragmentBinding((RelativeLayout) rootView,
          mainViewpagerMissingPipo, rlAdd, rlApprove, rlBg, rlHistory, rlNotification, rlSelectedAdd,
          rlSelectedAddNot, rlSelectedApprove, rlSelectedApproveNot, rlSelectedHistory,
          rlSelectedHistoryNot, rlSelectedNotification, rlSelectedNotificationNot, spinKit);
    }
    // For example, a missing spin_kit passes the fourteen earlier checks and breaks at the last
    // one, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
