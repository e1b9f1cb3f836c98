/*
 * Wraps the layout_fragment_contract_approve layout in a typed object whose seven final fields
 * hold its child views. These are two not-found panels, a ProgressBar, a RecyclerView, a
 * background container, a SpinKitView and a SwipeRefreshLayout. Both inflate overloads build the
 * tree and pass its root to bind. bind checks each id in turn and either builds the instance with
 * all seven views or throws a NullPointerException naming the first missing id.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutFragmentContractApproveBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * llApiNotFound and llDataNotFound come from two different ids, ll_api_not_found and
   * ll_data_not_found, so they are separate views.
   */
  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final ProgressBar loadMorePrgBar;

  @NonNull
  public final RecyclerView rcProcContractApprove;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerContractApprove;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private LayoutFragmentContractApproveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llDataNotFound,
      @NonNull ProgressBar loadMorePrgBar, @NonNull RecyclerView rcProcContractApprove,
      @NonNull RelativeLayout rlBg, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerContractApprove) {
    this.rootView = rootView;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.loadMorePrgBar = loadMorePrgBar;
    this.rcProcContractApprove = rcProcContractApprove;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
    this.swipeContainerContractApprove = swipeContainerContractApprove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentContractApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving getRoot() detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentContractApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the returned view is the layout's root; a given
    // parent only supplies its layout params.
    View root = inflater.inflate(R.layout.layout_fragment_contract_approve, parent, false);
    // A true flag requires a non-null parent, because addView is invoked on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentContractApproveBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error path knows which view was
    // absent.
    int id;
    // Any null lookup exits this labelled block early; only a full set of seven views reaches the
    // return inside it.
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

      id = R.id.load_more_prg_bar;
      ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePrgBar == null) {
        break missingId;
      }

      id = R.id.rc_proc_contract_approve;
      RecyclerView rcProcContractApprove = ViewBindings.findChildViewById(rootView, id);
      if (rcProcContractApprove == null) {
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

      id = R.id.swipe_container_contract_approve;
      // The SwipeRefreshLayout is found by searching beneath rootView like every other view, so it
      // may sit at any depth under the root.
      SwipeRefreshLayout swipeContainerContractApprove = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerContractApprove == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException after all
      // seven lookups pass.
      return new LayoutFragmentContractApproveBinding((RelativeLayout) rootView, llApiNotFound,
          llDataNotFound, loadMorePrgBar, rcProcContractApprove, rlBg, spinKit,
          swipeContainerContractApprove);
    }
    // Turns the failing id into its resource name for the message. For example, if spin_kit is
    // absent, the text ends in id/spin_kit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
