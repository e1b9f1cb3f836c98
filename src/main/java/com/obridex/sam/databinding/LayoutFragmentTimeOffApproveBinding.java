/*
 * Binds layout_fragment_time_off_approve to a holder of six typed child references plus its
 * RelativeLayout root. inflate builds the tree and may add it to a parent, then bind looks up each
 * id in order. It either constructs the holder or throws, naming the first missing id; the result
 * is immutable once built.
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
 * Created only through bind, since the constructor is private, so a holder always carries all six
 * views.
 */
public final class LayoutFragmentTimeOffApproveBinding implements ViewBinding {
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

  private LayoutFragmentTimeOffApproveBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFragmentTimeOffApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater receives the parent only for layout
   * params and never attaches, leaving that to the addView below.
   */
  @NonNull
  public static LayoutFragmentTimeOffApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_time_off_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_api_not_found, ll_data_not_found, rc_for_approval_list, rl_bg, spin_kit and
   * swipe_approve_time_off in that order. With ll_data_not_found and spin_kit both missing, for
   * instance, the error names ll_data_not_found.
   */
  @NonNull
  public static LayoutFragmentTimeOffApproveBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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

      // The root cast happens only after every lookup succeeds, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
      return new LayoutFragmentTimeOffApproveBinding((RelativeLayout) rootView, llApiNotFound,
          llDataNotFound, rcForApprovalList, rlBg, spinKit, swipeApproveTimeOff);
    }
    // Reached only via a break, with id set to the failing lookup; the name is resolved so the
    // message shows a readable id name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
