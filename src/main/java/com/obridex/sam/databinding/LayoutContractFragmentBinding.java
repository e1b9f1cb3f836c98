/*
 * Gives typed access to layout_contract_fragment and its eleven child views. Both inflate
 * overloads inflate that layout unattached, optionally add it to a parent, and pass its root to
 * bind. bind looks up the children in a fixed order and throws with the name of the first one
 * missing; otherwise it builds a holder whose fields are all non-null.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * Final with a private constructor, so instances come only from bind or inflate, each tied to the
 * one view tree it was built from.
 */
public final class LayoutContractFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopBar;

  /**
   * Paging container under R.id.main_viewpager_contract; this binding only exposes it and sets no
   * adapter on it.
   */
  @NonNull
  public final ViewPager mainViewpagerContract;

  /**
   * This and the other RelativeLayout fields are all required by bind; lookup ignores visibility,
   * so a hidden view still satisfies it, but an absent ID does not.
   */
  @NonNull
  public final RelativeLayout rlApprove;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlSelectedApprove;

  @NonNull
  public final RelativeLayout rlSelectedApproveNot;

  @NonNull
  public final RelativeLayout rlSelectedHistory;

  @NonNull
  public final RelativeLayout rlSelectedHistoryNot;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvNotSelectedHistory;

  /**
   * Parameter order matches the fields and bind's lookup order; swapping two of the seven
   * RelativeLayout parameters would still compile but put views in the wrong fields.
   */
  private LayoutContractFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTopBar, @NonNull ViewPager mainViewpagerContract,
      @NonNull RelativeLayout rlApprove, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlSelectedApprove,
      @NonNull RelativeLayout rlSelectedApproveNot, @NonNull RelativeLayout rlSelectedHistory,
      @NonNull RelativeLayout rlSelectedHistoryNot, @NonNull SpinKitView spinKit,
      @NonNull TextView tvNotSelectedHistory) {
    this.rootView = rootView;
    this.llTopBar = llTopBar;
    this.mainViewpagerContract = mainViewpagerContract;
    this.rlApprove = rlApprove;
    this.rlBg = rlBg;
    this.rlHistory = rlHistory;
    this.rlSelectedApprove = rlSelectedApprove;
    this.rlSelectedApproveNot = rlSelectedApproveNot;
    this.rlSelectedHistory = rlSelectedHistory;
    this.rlSelectedHistoryNot = rlSelectedHistoryNot;
    this.spinKit = spinKit;
    this.tvNotSelectedHistory = tvNotSelectedHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own
    // RelativeLayout root, which bind then casts; with true it would return parent instead.
    View root = inflater.inflate(R.layout.layout_contract_fragment, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes null
    // and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // Example: if ll_top_bar and main_viewpager_contract are found but rl_approve is missing, id
    // is R.id.rl_approve when the block is left, the last eight lookups never run, and the message
    // names rl_approve.
    missingId: {
      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.main_viewpager_contract;
      ViewPager mainViewpagerContract = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerContract == null) {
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_not_selected_history;
      TextView tvNotSelectedHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSelectedHistory == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast fails with ClassCastException if
      // the bound root is not a RelativeLayout.
      return new LayoutContractFragmentBinding((RelativeLayout) rootView, llTopBar,
          mainViewpagerContract, rlApprove, rlBg, rlHistory, rlSelectedApprove,
          rlSelectedApproveNot, rlSelectedHistory, rlSelectedHistoryNot, spinKit,
          tvNotSelectedHistory);
    }
    // Converts the failing numeric ID into its resource name so the error message reads by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
