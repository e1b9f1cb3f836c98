/*
 * Same binding shape as the time-off approve holder, but it inflates
 * layout_fragment_time_off_approve_dark. Both layouts must therefore expose the same six ids with
 * matching view types. inflate creates and may attach the tree, bind collects each view or reports
 * the first missing one, and the private constructor only stores what bind found.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * Only bind creates instances, so every field of a holder is non-null.
 */
public final class LayoutFragmentTimeOffApproveDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final RecyclerView rcForApprovalList;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeApproveTimeOff;

  private LayoutFragmentTimeOffApproveDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llDataNotFound,
      @NonNull RecyclerView rcForApprovalList, @NonNull RelativeLayout rlBg,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeApproveTimeOff) {
    this.rootView = rootView;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.rcForApprovalList = rcForApprovalList;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
    this.swipeApproveTimeOff = swipeApproveTimeOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentTimeOffApproveDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView; with false the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static LayoutFragmentTimeOffApproveDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_fragment_time_off_approve_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree, whether inflated here or elsewhere; it returns a new holder on each call
   * and keeps nothing between calls.
   */
  @NonNull
  public static LayoutFragmentTimeOffApproveDarkBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the constructor call, and the block is left normally only through its return,
    // so the code after it runs only for a missing view.
    missingId: {
      id = R.id.ll_api_not_found;
      LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llApiNotFound == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.rc_for_approval_list;
      RecyclerView rcForApprovalList = ViewBindings.findChildViewById(rootView, id);
      if (rcForApprovalList == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_approve_time_off;
      SwipeRefreshLayout swipeApproveTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (swipeApproveTimeOff == null) {
        break missingId;
      }

      return new LayoutFragmentTimeOffApproveDarkBinding((RelativeLayout) rootView, llApiNotFound,
          llDataNotFound, rcForApprovalList, rlBg, spinKit, swipeApproveTimeOff);
    }
    // The message carries the full resource name of the first missing id, for example that of
    // rl_bg when only rl_bg is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
